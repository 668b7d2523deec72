/*
 * Maps display add and remove events onto the fragment's recording state. A removal reverses an
 * addition: it clears isScreenRecording, posts START to the global player status channel and
 * restarts the picture-in-picture dialog if one is set. Display changes are ignored.
 */
package app.ui;

import android.hardware.display.DisplayManager;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.dataChannel.PlayerStatusChannel;
import com.bytedance.android.livesdk.pip.PipVideoViewContainDialog;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

public final class ScreenCaptureListener implements DisplayManager.DisplayListener {
    public final LivePlayFragment fragment;

    public void onDisplayChanged(int displayId) {
    }

    public ScreenCaptureListener(LivePlayFragment livePlayFragment) {
        this.fragment = livePlayFragment;
    }

    // An added display is treated as screen recording: warn, stop the player and log it.
    public void onDisplayAdded(int displayId) {
        this.fragment.isScreenRecording = true;
        ToastUtils.showToast(R.string.anti_capture_recording_toast);
        DataChannelGlobal.INSTANCE.put(PlayerStatusChannel.class, PlayerCommand.STOP);
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_audience_anti_capture_recording_toast");
        createEvent.setDataChannelLogs(this.fragment.dataChannel);
        createEvent.putValue("recording_toast", "toast_type");
        createEvent.send();
    }

    public void onDisplayRemoved(int displayId) {
        // The flag is a boolean, not a count, so removing any display clears it and posts START
        // even if another added display is still attached.
        this.fragment.isScreenRecording = false;
        DataChannelGlobal.INSTANCE.put(PlayerStatusChannel.class, PlayerCommand.START);
        PipVideoViewContainDialog pipDialog = this.fragment.pipDialog;
        // Only an existing picture-in-picture dialog is restarted; without one, only the flag and
        // the START command change.
        if (pipDialog != null) {
            pipDialog.startPlayback();
        }
    }
}
