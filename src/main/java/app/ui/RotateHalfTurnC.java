/*
 * Singleton toolbar listener rotating a view a further 180 degrees over 200 ms, with actions run
 * at start and end.
 */
package app.ui;

import Y.ARunnableS98S0100000_13;

import android.view.View;

public final class RotateHalfTurnC implements ToolbarViewListener {
    public static final RotateHalfTurnC INSTANCE = new RotateHalfTurnC();

    @Override
    public final void apply(View view) {
        // rotationBy adds to the current angle, so from 90 degrees the view ends at 270.
        view.animate().rotationBy(180.0f).setDuration(200L).withStartAction(new ARunnableS98S0100000_13(view, 133)).withEndAction(new ARunnableS98S0100000_13(view, 134));
    }
}
