/*
 * Singleton toolbar listener that turns a view by another half turn in 200 ms, running actions at
 * start and end.
 */
package app.ui;

import Y.ARunnableS98S0100000_13;

import android.view.View;

public final class RotateHalfTurnB implements ToolbarViewListener {
    public static final RotateHalfTurnB INSTANCE = new RotateHalfTurnB();

    @Override
    public final void apply(View view) {
        // Rotation is relative, so a second call from 180 reaches 360 instead of going back to 0.
        view.animate().rotationBy(180.0f).setDuration(200L).withStartAction(new ARunnableS98S0100000_13(view, 251)).withEndAction(new ARunnableS98S0100000_13(view, 252));
    }
}
