/*
 * Shared singleton that spins a toolbar view a further 180 degrees over 200 ms, with start and end
 * actions on the view.
 */
package app.ui;

import Y.ARunnableS98S0100000_13;

import android.view.View;

public final class RotateHalfTurnA implements ToolbarViewListener {
    public static final RotateHalfTurnA INSTANCE = new RotateHalfTurnA();

    @Override
    public final void apply(View view) {
        // rotationBy adds to the current angle, so repeated calls keep turning: 0, then 180, then
        // 360.
        view.animate().rotationBy(180.0f).setDuration(200L).withStartAction(new ARunnableS98S0100000_13(view, 107)).withEndAction(new ARunnableS98S0100000_13(view, 108));
    }
}
