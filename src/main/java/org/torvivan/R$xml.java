/*
 * Holds a single XML resource ID, 0x7f050000.
 */
package org.torvivan;

public final class R$xml {
	public static final int vradio_wprovider = 0x7f050000;
}
