/*
 * Layout resource IDs: twenty-three consecutive values from 0x7f030000 (buydialog) to 0x7f030016
 * (widget), in the same order as the alphabetically sorted names.
 */
package org.torvivan;

public final class R$layout {
	public static final int buydialog = 0x7f030000;
	public static final int cachedialog = 0x7f030001;
	public static final int check_row = 0x7f030002;
	public static final int customurl = 0x7f030003;
	public static final int cut = 0x7f030004;
	public static final int favdialog = 0x7f030005;
	public static final int fileplayer = 0x7f030006;
	public static final int logodialog = 0x7f030007;
	public static final int main = 0x7f030008;
	public static final int mobdialog = 0x7f030009;
	public static final int netsetdialog = 0x7f03000a;
	public static final int notes_row = 0x7f03000b;
	public static final int playerdialog = 0x7f03000c;
	public static final int quitdialog = 0x7f03000d;
	public static final int save_row = 0x7f03000e;
	public static final int savedialog = 0x7f03000f;
	public static final int settings = 0x7f030010;
	public static final int slist = 0x7f030011;
	public static final int srow = 0x7f030012;
	public static final int startdialog = 0x7f030013;
	/**
	 * Sorted after savedialog through startdialog, so streamplayer (0x14) is adjacent to neither
	 * playerdialog (0x0c) nor fileplayer (0x06).
	 */
	public static final int streamplayer = 0x7f030014;
	public static final int toast = 0x7f030015;
	/**
	 * widget layout
	 */
	public static final int widget = 0x7f030016;
}
