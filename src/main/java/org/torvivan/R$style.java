/*
 * Style IDs. DetailsLabel_Small, _Medium and _Large take 0x7f0a0001 to 0x7f0a0003 in size order,
 * not alphabetical order.
 */
package org.torvivan;

public final class R$style {
	public static final int DetailsLabel = 0x7f0a0000;
	public static final int DetailsLabel_Large = 0x7f0a0003;
	public static final int DetailsLabel_Medium = 0x7f0a0002;
	public static final int DetailsLabel_Small = 0x7f0a0001;
}
