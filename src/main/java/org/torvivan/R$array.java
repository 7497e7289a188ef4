/*
 * Array resource IDs 0x7f060000 to 0x7f060004, numbered in a different order from the sorted
 * names.
 */
package org.torvivan;

public final class R$array {
	public static final int favarr = 0x7f060004;
	public static final int favocom = 0x7f060001;
	public static final int mon = 0x7f060002;
	public static final int searr = 0x7f060003;
	public static final int strar = 0x7f060000;
}
