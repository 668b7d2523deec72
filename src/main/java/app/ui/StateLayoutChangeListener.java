/*
 * Waits for a slide toggle's layout pass, then builds the emoji panel's toggle update from the
 * assem for the state held in a box and binds it to the view. The box is read when layout happens,
 * not at construction, so a state stored in it after the listener was added is still used.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.quickchat.ui.assem.QuickEmojiPanelAssem;

public final class StateLayoutChangeListener implements View.OnLayoutChangeListener {

    public final SlideToggleView view;
    public final QuickEmojiPanelAssem assem;
    public final ValueBox stateBox;

    public StateLayoutChangeListener(
            SlideToggleView view,
            QuickEmojiPanelAssem assem,
            ValueBox stateBox) {
        this.view = view;
        this.assem = assem;
        this.stateBox = stateBox;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Bind once, after the first layout pass gives the toggle its measured sizes
        view.removeOnLayoutChangeListener(this);
        SlideToggleView toggleView = this.view;
        QuickEmojiPanelAssem assem = this.assem;
        // The box's element must be a SlideState here, or the cast throws.
        SlideState stateValue = (SlideState) this.stateBox.element;
        SlideStateUpdate update = assem.buildEmojiConfig(toggleView.getContext(), stateValue);
        toggleView.bindState(update);
    }
}
