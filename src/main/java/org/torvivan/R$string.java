/*
 * String resource IDs: eighty-seven values filling 0x7f090000 through 0x7f090056 once each. The
 * names are sorted alphabetically, but the numbers follow another order. Numbered groups such as
 * helptext, savedia and custurlcom therefore do not map suffix to offset, and each string must be
 * looked up by its named constant.
 */
package org.torvivan;

public final class R$string {
	/**
	 * add1 (0x53) lies numerically between clock3 and mocon1, far from addfavorites (0x0c).
	 */
	public static final int add1 = 0x7f090053;
	public static final int addfavorites = 0x7f09000c;
	public static final int app_name = 0x7f090001;
	public static final int bitrate = 0x7f09003d;
	public static final int body = 0x7f090007;
	public static final int buffering = 0x7f09002f;
	public static final int buytx1 = 0x7f090041;
	public static final int buytx2 = 0x7f090042;
	/**
	 * cachetx1 to cachetx5 are consecutive (0x47 to 0x4b). The upnp1 to 4, clock1 to 3, quit1 to 3
	 * and mocon1 to 3 groups likewise have no gaps.
	 */
	public static final int cachetx1 = 0x7f090047;
	public static final int cachetx2 = 0x7f090048;
	public static final int cachetx3 = 0x7f090049;
	public static final int cachetx4 = 0x7f09004a;
	public static final int cachetx5 = 0x7f09004b;
	public static final int cancel = 0x7f090040;
	public static final int cate = 0x7f09003c;
	public static final int clock1 = 0x7f090050;
	public static final int clock2 = 0x7f090051;
	public static final int clock3 = 0x7f090052;
	public static final int confirm = 0x7f090008;
	public static final int control = 0x7f09000f;
	/**
	 * custurlcom without a suffix is 0x2e, the last of its group, after custurlcom8 (0x2d).
	 */
	public static final int custurlcom = 0x7f09002e;
	/**
	 * custurlcom1 is 0x28, which comes after custurlcom2 (0x26) and custurlcom3 (0x27).
	 * custurlcom4 to custurlcom8 then run from 0x29 to 0x2d.
	 */
	public static final int custurlcom1 = 0x7f090028;
	public static final int custurlcom2 = 0x7f090026;
	public static final int custurlcom3 = 0x7f090027;
	public static final int custurlcom4 = 0x7f090029;
	public static final int custurlcom5 = 0x7f09002a;
	public static final int custurlcom6 = 0x7f09002b;
	public static final int custurlcom7 = 0x7f09002c;
	public static final int custurlcom8 = 0x7f09002d;
	public static final int custurltx1 = 0x7f090023;
	public static final int custurltx2 = 0x7f090024;
	public static final int custurltxt = 0x7f090025;
	public static final int favorites = 0x7f09000b;
	public static final int favotx = 0x7f090022;
	public static final int hello = 0x7f090000;
	public static final int helptext = 0x7f090010;
	/**
	 * menu_help (0x11) sits between helptext (0x10) and helptext2 (0x12), so helptext2 is helptext
	 * + 2. helptext2 to helptext5 are consecutive.
	 */
	public static final int helptext2 = 0x7f090012;
	public static final int helptext3 = 0x7f090013;
	public static final int helptext4 = 0x7f090014;
	public static final int helptext5 = 0x7f090015;
	public static final int http_inf = 0x7f090036;
	public static final int http_infb = 0x7f090037;
	public static final int http_tx = 0x7f090035;
	public static final int listi_name = 0x7f090002;
	public static final int memlo1 = 0x7f090030;
	public static final int memlo2 = 0x7f090031;
	public static final int menu_help = 0x7f090011;
	public static final int menu_play = 0x7f090004;
	public static final int menu_stop = 0x7f090005;
	public static final int mocon1 = 0x7f090054;
	public static final int mocon2 = 0x7f090055;
	public static final int mocon3 = 0x7f090056;
	public static final int nocon = 0x7f090032;
	public static final int nocon2 = 0x7f090033;
	public static final int nocon3 = 0x7f090034;
	public static final int ok = 0x7f09003f;
	public static final int parsedat = 0x7f090038;
	/**
	 * parsedat2 (0x3e) is six above parsedat (0x38), with spause, sresume, recmp3, cate and
	 * bitrate between them.
	 */
	public static final int parsedat2 = 0x7f09003e;
	public static final int play = 0x7f09000a;
	public static final int quit1 = 0x7f090043;
	public static final int quit2 = 0x7f090044;
	public static final int quit3 = 0x7f090045;
	public static final int recmp3 = 0x7f09003b;
	public static final int remfavorites = 0x7f09000d;
	public static final int save = 0x7f090016;
	public static final int save_cache = 0x7f09001c;
	public static final int save_cb = 0x7f090017;
	/**
	 * Differs from R$id.save_del (0x7f080034) despite the shared name.
	 */
	public static final int save_del = 0x7f09001d;
	public static final int save_tx = 0x7f090018;
	public static final int save_tx2 = 0x7f090019;
	public static final int save_tx3 = 0x7f09001a;
	public static final int save_tx4 = 0x7f09001b;
	public static final int savedia1 = 0x7f09001e;
	public static final int savedia2 = 0x7f09001f;
	/**
	 * savedia3 is 0x21 and savedia4 is 0x20, the reverse of their suffixes.
	 */
	public static final int savedia3 = 0x7f090021;
	public static final int savedia4 = 0x7f090020;
	public static final int search = 0x7f090009;
	public static final int searchtext = 0x7f09000e;
	public static final int selbackg = 0x7f090046;
	public static final int spause = 0x7f090039;
	public static final int sresume = 0x7f09003a;
	public static final int stations = 0x7f090003;
	public static final int title = 0x7f090006;
	public static final int upnp1 = 0x7f09004c;
	public static final int upnp2 = 0x7f09004d;
	public static final int upnp3 = 0x7f09004e;
	/**
	 * mocon3, 0x7f090056, is the highest string ID.
	 */
	public static final int upnp4 = 0x7f09004f;
}
