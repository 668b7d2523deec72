/*
 * An observer that, on any change, sets the interaction layer widget's share view model shareType
 * to 3 when a model exists, and then calls updateShareState with the stored flag. It differs from
 * ShareStateObserver1 and ShareStateObserver2 only in that value.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewInteractionLayerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.share.LivePreviewShareVM;

public final class ShareStateObserver3<T> implements Observer {
    public final LivePreviewInteractionLayerWidget widget;
    public final boolean shareFlag;

    public ShareStateObserver3(LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget, boolean z) {
        this.widget = livePreviewInteractionLayerWidget;
        this.shareFlag = z;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget = this.widget;
        LivePreviewShareVM shareViewModel = livePreviewInteractionLayerWidget.getShareViewModel();
        if (shareViewModel != null) {
            // The changed value itself is ignored; only the fact that a change happened matters.
            shareViewModel.shareType = 3;
        }
        // Runs even when there is no view model, in which case no shareType is written.
        livePreviewInteractionLayerWidget.updateShareState(this.shareFlag);
    }
}
