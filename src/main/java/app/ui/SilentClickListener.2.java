package app.ui;

import android.view.View;

/**
 * Shared click listener that consumes clicks and performs no action.
 */
public final class SilentClickListener implements View.OnClickListener {
    public static final SilentClickListener INSTANCE = new SilentClickListener();

    @Override
    public final void onClick(View view) {
    }
}
