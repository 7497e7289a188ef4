/*
 * Color resource IDs: twelve values filling 0x7f070000 through 0x7f07000b with no gaps, numbered
 * out of name order.
 */
package org.torvivan;

public final class R$color {
	public static final int black = 0x7f07000a;
	public static final int bluegrey = 0x7f070006;
	public static final int bright_foreground_dark = 0x7f070004;
	public static final int redgrey = 0x7f070005;
	public static final int rgray1 = 0x7f070007;
	public static final int rgray2 = 0x7f070008;
	/**
	 * rgray3 is 0x0b rather than the value after rgray2 (0x08), so it is not rgray1 plus 2.
	 */
	public static final int rgray3 = 0x7f07000b;
	public static final int translucent_dark = 0x7f070000;
	public static final int translucent_dark2 = 0x7f070001;
	public static final int translucent_dark3 = 0x7f070002;
	public static final int transp = 0x7f070003;
	public static final int white = 0x7f070009;
}
