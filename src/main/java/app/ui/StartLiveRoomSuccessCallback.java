package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewStartLiveWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

/**
 * Success callback that loads live resources for the widget's context and then starts live with
 * the Room captured when it was built.
 */
public final class StartLiveRoomSuccessCallback implements SuccessCallback {
    public final PreviewStartLiveWidget widget;
    public final Room room;

    @Override
    public final void onSuccess() {
        LiveResourceHolder.LiveResource.load(this.widget.context, false);
        // The Room is the one given at construction, passed as is, null included.
        this.widget.startLiveWithRoom(this.room);
    }

    public StartLiveRoomSuccessCallback(PreviewStartLiveWidget previewStartLiveWidget, Room room) {
        this.widget = previewStartLiveWidget;
        this.room = room;
    }
}
