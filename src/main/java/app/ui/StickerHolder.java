/*
 * Wraps one TrackLabelView, created once in the constructor from the given context and panel, and
 * returns that same view from every getView call.
 */
package app.ui;

import android.view.View;

public final class StickerHolder extends TrackHolder {
    public final TrackLabelView labelView;

    public StickerHolder(HostActivity context, TrackContext trackContext) {
        super(context);
        this.labelView = new TrackLabelView(context, trackContext);
    }

    @Override // X.TrackHolder
    public final View getView() {
        return this.labelView;
    }
}
