/*
 * Swallows clicks: onClick has an empty body, so any view given this listener reacts to nothing.
 */
package org.torvivan.phone;

import android.view.View;

/**
 * Empty {@link View.OnClickListener} implementation.
 */
final class NoOpClickListener implements View.OnClickListener {
    final Start activity;

    NoOpClickListener(Start activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
