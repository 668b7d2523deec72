/*
 * Slot for spacer items: createHolder returns a new TrackSpacerItem from the stored Context,
 * ignoring position and TrackContext; moves are ignored and the slot cannot be dragged.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class SpacerTrackSlot extends TrackSlot {
    public final Context context;

    public SpacerTrackSlot(Context context, TrackContext trackContext, TrackParams2 trackParams2, TrackListener trackListener, TrackCallbacks trackCallbacks) {
        super(trackContext, trackParams2, trackListener, trackCallbacks);
        this.context = context;
    }

    @Override
    public final TrackItem createHolder(int position, TrackContext trackContext) {
        return new TrackSpacerItem(context);
    }

    /**
     * Empty body, so move reports for spacers change no state here.
     */
    @Override
    public final void onMove(int fromIndex, int toIndex, NLETrackSlot slot, long startTime, long endTime, long offset, boolean confirmed) {
    }

    @Override
    public final boolean isDraggable() {
        return false;
    }
}
