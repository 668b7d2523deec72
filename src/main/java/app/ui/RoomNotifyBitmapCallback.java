/*
 * Handles the background bitmap for LiveRoomNotifyWidget. A loaded bitmap becomes a density-scaled
 * nine-patch background on the widget's background image view, followed by a posted task. A load
 * error posts one task for gift_broadcast messages and a different task, bound to MessageQueue3,
 * for every other source.
 */
package app.ui;

import Y.ARunnableS102S0100000_17;

import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.android.livesdk.function.LiveRoomNotifyWidget;
import com.bytedance.android.livesdk.model.message.RoomNotifyMessage;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class RoomNotifyBitmapCallback implements BitmapLoadCallback22 {
    public final RoomNotifyMessage message;
    public final LiveRoomNotifyWidget widget;

    public RoomNotifyBitmapCallback(LiveRoomNotifyWidget liveRoomNotifyWidget, RoomNotifyMessage roomNotifyMessage) {
        this.widget = liveRoomNotifyWidget;
        this.message = roomNotifyMessage;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A bitmap that arrives after the widget view is no longer valid is dropped, and nothing
        // is posted.
        if (!this.widget.isViewValid()) {
            return;
        }
        float f = 1.0f;
        if (DisplayUtils3.getResourcesOrNull() != null) {
            // Scale is density over 3, so a 3.0 density keeps the bitmap at 1.0; the scale stays
            // 1.0 without resources.
            f = DisplayUtils3.getResourcesOrNull().getDisplayMetrics().density / 3.0f;
        }
        // Unlike the privilege callback, a null nine-patch here is still set as the background and
        // the follow-up still posts.
        NinePatchDrawable createNinePatch = ImageLoader13.createNinePatch(bitmap, f);
        View view = this.widget.backgroundImageView;
        if (view != null) {
            view.setBackground(createNinePatch);
        }
        HandlerHook.viewPost(this.widget.backgroundImageView, new ARunnableS102S0100000_17(this, 227));
    }

    @Override
    public final void onError(Exception exc) {
        // With the constant first, a null source takes the other branch instead of throwing.
        if ("gift_broadcast".equals(this.message.source)) {
            HandlerHook.viewPost(this.widget.backgroundImageView, new ARunnableS102S0100000_17(this, 228));
            return;
        }
        LiveRoomNotifyWidget liveRoomNotifyWidget = this.widget;
        ImageView imageView = liveRoomNotifyWidget.backgroundImageView;
        HandlerHook.viewPost(imageView, new ARunnableS102S0100000_17(MessageQueue3.INSTANCE, 229));
    }
}
