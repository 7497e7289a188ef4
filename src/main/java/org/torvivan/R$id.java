/*
 * View ID constants: ninety values that fill 0x7f080000 through 0x7f080059 exactly once each. The
 * names are listed alphabetically, but the numbers follow another order. Neighbouring names are
 * therefore not neighbouring IDs: lil is 0x00, while listparent is 0x1f. Several names also occur
 * in other resource classes with different values, so the constant must come from the class that
 * matches the lookup.
 */
package org.torvivan;

public final class R$id {
	public static final int arlayout = 0x7f08001a;
	/**
	 * b1 to b4 are consecutive, 0x7f080014 to 0x7f080017, so b1 + 3 equals b4.
	 */
	public static final int b1 = 0x7f080014;
	public static final int b2 = 0x7f080015;
	public static final int b3 = 0x7f080016;
	public static final int b4 = 0x7f080017;
	public static final int botn = 0x7f080058;
	/**
	 * butcanc (0x05) is numerically after butok (0x04), the reverse of their listed order.
	 */
	public static final int butcanc = 0x7f080005;
	public static final int butok = 0x7f080004;
	public static final int button1 = 0x7f080055;
	public static final int button_w1 = 0x7f080059;
	public static final int buydialogtx = 0x7f080003;
	public static final int cachealways = 0x7f080007;
	public static final int cachecb2 = 0x7f080049;
	public static final int cachenever = 0x7f080009;
	public static final int cacheonce = 0x7f080008;
	public static final int cachetx = 0x7f080006;
	public static final int cb = 0x7f08000c;
	public static final int cutx1 = 0x7f08000e;
	public static final int cutx2 = 0x7f080010;
	public static final int httx = 0x7f080048;
	public static final int ibu = 0x7f080019;
	public static final int ibuparent = 0x7f080018;
	public static final int imib1 = 0x7f08002c;
	/**
	 * imib2 is 0x2e and imib3 is 0x2d, so the suffixes are not in numeric order: imib1 0x2c, imib3
	 * 0x2d, imib2 0x2e.
	 */
	public static final int imib2 = 0x7f08002e;
	public static final int imib3 = 0x7f08002d;
	public static final int like_on = 0x7f08004e;
	public static final int lil = 0x7f080000;
	public static final int listparent = 0x7f08001f;
	public static final int listparentitem = 0x7f080001;
	public static final int litx = 0x7f080002;
	public static final int ll = 0x7f080013;
	public static final int llnavi = 0x7f08001e;
	public static final int mainlist = 0x7f080038;
	public static final int mobnetbu = 0x7f080025;
	public static final int mobshowagain = 0x7f080026;
	public static final int mobstabu = 0x7f080024;
	public static final int mobtx = 0x7f080023;
	public static final int more_overlay = 0x7f080053;
	public static final int netbu = 0x7f080029;
	public static final int nix = 0x7f080020;
	public static final int pbgll = 0x7f08001b;
	public static final int pdiaid = 0x7f08002b;
	public static final int pfield = 0x7f080051;
	public static final int pwrap = 0x7f080050;
	public static final int qb1 = 0x7f08002f;
	public static final int qb2 = 0x7f080030;
	public static final int qb3 = 0x7f080031;
	public static final int sadib1 = 0x7f080035;
	public static final int sadib2 = 0x7f080036;
	/**
	 * sadib4 is sadib1 + 2, not + 3, because it directly follows sadib2.
	 */
	public static final int sadib4 = 0x7f080037;
	/**
	 * Shares its name with R$string.save_del (0x7f09001d) but has a different value.
	 */
	public static final int save_del = 0x7f080034;
	public static final int save_row_text1 = 0x7f080032;
	public static final int save_row_text2 = 0x7f080033;
	public static final int savecb = 0x7f080046;
	public static final int scb = 0x7f08004f;
	public static final int servcb = 0x7f080047;
	public static final int setmocon = 0x7f08004a;
	/**
	 * setskb1 to setskb9 run from 0x3a to 0x42, and setskb12, setskb13 and setskb15 follow at 0x43
	 * to 0x45. The suffix is therefore no offset: setskb12 is setskb1 + 9.
	 */
	public static final int setskb1 = 0x7f08003a;
	public static final int setskb12 = 0x7f080043;
	public static final int setskb13 = 0x7f080044;
	public static final int setskb15 = 0x7f080045;
	public static final int setskb2 = 0x7f08003b;
	public static final int setskb3 = 0x7f08003c;
	public static final int setskb4 = 0x7f08003d;
	public static final int setskb5 = 0x7f08003e;
	public static final int setskb6 = 0x7f08003f;
	public static final int setskb7 = 0x7f080040;
	public static final int setskb8 = 0x7f080041;
	public static final int setskb9 = 0x7f080042;
	public static final int showagain = 0x7f08000a;
	public static final int speakers = 0x7f080039;
	public static final int srowt = 0x7f08004b;
	public static final int srowt2 = 0x7f08004c;
	public static final int stabu = 0x7f08002a;
	public static final int startplay = 0x7f08004d;
	public static final int statx = 0x7f080027;
	public static final int statx2 = 0x7f080028;
	public static final int sv = 0x7f080012;
	public static final int text1 = 0x7f08000b;
	public static final int text2 = 0x7f08000d;
	public static final int text_bit = 0x7f080054;
	public static final int text_overlay = 0x7f080052;
	public static final int titeltx = 0x7f080011;
	public static final int tl = 0x7f08001d;
	public static final int totx = 0x7f080057;
	/**
	 * totxparent (0x56) directly precedes totx (0x57), the same parent-then-child adjacency as
	 * ibuparent/ibu and waitaniparent/waitani.
	 */
	public static final int totxparent = 0x7f080056;
	public static final int urltx = 0x7f08000f;
	public static final int vparent = 0x7f08001c;
	/**
	 * Not the same value as R$anim.waitani (0x7f04000a).
	 */
	public static final int waitani = 0x7f080022;
	public static final int waitaniparent = 0x7f080021;
}
