/*
 * One-shot layout listener that, after the next layout of the view it is attached to, scrolls the
 * fragment's audio track to a stored horizontal offset.
 */
package app.ui;

import android.view.View;
import android.widget.HorizontalScrollView;

public final class ScrollOnLayoutListener implements View.OnLayoutChangeListener {
    public final float scrollX;
    public final SoundAdjustFragment fragment;

    public ScrollOnLayoutListener(SoundAdjustFragment soundAdjustFragment, float f) {
        this.fragment = soundAdjustFragment;
        this.scrollX = f;
    }

    @Override
    // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Removing itself first limits this to a single run, so later layouts don't reset the
        // scroll position.
        view.removeOnLayoutChangeListener(this);
        AudioTrackContainer audioTrackContainer = this.fragment.audioTrackView;
        HorizontalScrollView audioTrackFromXml = audioTrackContainer != null ? audioTrackContainer.getAudioTrackFromXml() : null;
        if (audioTrackFromXml != null) {
            // The float offset is truncated toward zero, so 120.9 scrolls to 120; nothing happens
            // if the track view is absent.
            audioTrackFromXml.scrollTo((int) this.scrollX, 0);
        }
    }
}
