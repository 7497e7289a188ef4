/*
 * Drawable resource IDs: sixty constants from 0x7f020000 to 0x7f02003b, each line one above the
 * previous, in alphabetical order. The 0x7f02 upper half belongs to this class alone among these
 * resource classes, so a drawable ID never equals a layout, string or view ID.
 */
package org.torvivan;

public final class R$drawable {
	public static final int bg_glit_gold = 0x7f020000;
	public static final int bg_glit_purp = 0x7f020001;
	public static final int bg_grow_blue = 0x7f020002;
	public static final int bg_grow_green = 0x7f020003;
	public static final int blackrose_1 = 0x7f020004;
	/**
	 * del/delon, fav/favon and speak/speakon are adjacent only because of sorting. like_but sits
	 * between like (0x0d) and likeon (0x0f), so an "on" ID is not always its plain ID plus 1.
	 */
	public static final int del = 0x7f020005;
	public static final int delon = 0x7f020006;
	public static final int dotway_blu_1 = 0x7f020007;
	public static final int exit = 0x7f020008;
	public static final int fav = 0x7f020009;
	public static final int favon = 0x7f02000a;
	public static final int icon = 0x7f02000b;
	public static final int icontx = 0x7f02000c;
	public static final int like = 0x7f02000d;
	public static final int like_but = 0x7f02000e;
	public static final int likeon = 0x7f02000f;
	public static final int mainfield = 0x7f020010;
	public static final int men_search_ov = 0x7f020011;
	public static final int player_field = 0x7f020012;
	public static final int player_left = 0x7f020013;
	/**
	 * player_pause (0x14) and player_play (0x16) are two apart because each is followed by its
	 * _rec_g variant.
	 */
	public static final int player_pause = 0x7f020014;
	public static final int player_pause_rec_g = 0x7f020015;
	public static final int player_play = 0x7f020016;
	public static final int player_play_rec_g = 0x7f020017;
	public static final int player_power = 0x7f020018;
	public static final int player_quit_rec = 0x7f020019;
	public static final int player_rec_off = 0x7f02001a;
	public static final int player_rec_on = 0x7f02001b;
	public static final int player_shop = 0x7f02001c;
	public static final int speak = 0x7f02001d;
	public static final int speakon = 0x7f02001e;
	public static final int star_but = 0x7f02001f;
	/**
	 * Each tabon_ ID is its tab_ counterpart plus 5, for example tab_rec 0x7f020022 and tabon_rec
	 * 0x7f020027.
	 */
	public static final int tab_fav = 0x7f020020;
	public static final int tab_opt = 0x7f020021;
	public static final int tab_rec = 0x7f020022;
	public static final int tab_sea = 0x7f020023;
	public static final int tab_str = 0x7f020024;
	public static final int tabon_fav = 0x7f020025;
	public static final int tabon_opt = 0x7f020026;
	public static final int tabon_rec = 0x7f020027;
	public static final int tabon_sea = 0x7f020028;
	public static final int tabon_str = 0x7f020029;
	public static final int tabs_left = 0x7f02002a;
	public static final int tabs_right = 0x7f02002b;
	public static final int train_red_1 = 0x7f02002c;
	public static final int trope_ora_1 = 0x7f02002d;
	public static final int vra_welcome = 0x7f02002e;
	/**
	 * wait_00 to wait_11 are twelve consecutive IDs, 0x7f02002f to 0x7f02003a, so wait_00 + n
	 * equals wait_n for n from 0 to 11.
	 */
	public static final int wait_00 = 0x7f02002f;
	public static final int wait_01 = 0x7f020030;
	public static final int wait_02 = 0x7f020031;
	public static final int wait_03 = 0x7f020032;
	public static final int wait_04 = 0x7f020033;
	public static final int wait_05 = 0x7f020034;
	public static final int wait_06 = 0x7f020035;
	public static final int wait_07 = 0x7f020036;
	public static final int wait_08 = 0x7f020037;
	public static final int wait_09 = 0x7f020038;
	public static final int wait_10 = 0x7f020039;
	public static final int wait_11 = 0x7f02003a;
	public static final int wing_red_1 = 0x7f02003b;
}
