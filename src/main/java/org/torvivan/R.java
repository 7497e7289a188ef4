package org.torvivan;

public final class R {
}
