/*
 * Animation resource IDs: eleven values running consecutively from 0x7f040000 to 0x7f04000a, in
 * the same order as the alphabetically sorted names.
 */
package org.torvivan;

public final class R$anim {
	public static final int buffanim = 0x7f040000;
	public static final int down = 0x7f040001;
	public static final int invplayerani = 0x7f040002;
	public static final int listani = 0x7f040003;
	public static final int listani_inv = 0x7f040004;
	public static final int logoani = 0x7f040005;
	public static final int playerani = 0x7f040006;
	public static final int quiticker = 0x7f040007;
	public static final int ticker = 0x7f040008;
	public static final int ticker_inv = 0x7f040009;
	/**
	 * Not the same value as R$id.waitani (0x7f080022).
	 */
	public static final int waitani = 0x7f04000a;
}
