/*
 * Declares no attribute ID constants at all.
 */
package org.torvivan;

public final class R$attr {
}
