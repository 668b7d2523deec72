/*
 * Holds the mutable texts, backgrounds, listener and state for a slide toggle, starting in the
 * LEFT state.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

public final class SlideStateModel {

    public SlideState state = SlideState.LEFT;
    public SpannableString leftText;
    public SpannableString rightText;
    public Drawable leftBackground;
    public Drawable rightBackground;
    public SlideStateListener2 listener;
}
