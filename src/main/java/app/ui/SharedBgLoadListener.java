/*
 * Image load listener for a multi-guest shared background. When loading starts it records its URL
 * on the fragment, and on success or failure it clears that field to an empty string; each stage
 * is logged with the fragment id. On success, when the flicker option is on, it also posts a
 * monitor event keyed by fragment id and suffix.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.bytedance.android.live.liveinteract.api.monitor.MultiGuestMonitorExternalEvent;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class SharedBgLoadListener extends ImageLoadListener35 {
    public final LivePlayFragment fragment;
    public final String imageUrl;

    public SharedBgLoadListener(LivePlayFragment livePlayFragment, String str) {
        this.fragment = livePlayFragment;
        this.imageUrl = str;
    }

    @Override
    public void onLoadStarted(Object obj, String str) {
        // Marks this listener's URL as the one loading on the fragment until success or failure
        // clears it.
        this.fragment.loadingSharedBgUrl = this.imageUrl;
        Logger26.info("shared_bg", "LivePlayFragment " + this.fragment.fragmentId + " refreshMultiGuestSharedBg onLoadStarted id:" + str);
    }

    @Override
    public void onLoadSuccess(String str, Object imageInfo, Animatable animatable) {
        // If imageInfo is null, the log shows width 0 and height 0.
        ImageInfo9 imageInfo2 = (ImageInfo9) imageInfo;
        this.fragment.loadingSharedBgUrl = "";
        if (MultiGuestSharebgFlickChecker.isMultiGuestSharebgFlickOpt()) {
            DataChannel dataChannel = fragment.dataChannel;
            // The key joins fragmentId and monitorKeySuffix with an underscore, so 12 and "a" give
            // "12_a".
            dataChannel.post(MultiGuestMonitorExternalEvent.class, new MultiGuestMonitorExternalEventInfo(this.fragment.fragmentId + "_" + this.fragment.monitorKeySuffix, LoadStage.SHARED_BG_LOADED));
        }
        String str2 = "shared_bg";
        StringBuilder sb = new StringBuilder();
        sb.append("LivePlayFragment ");
        sb.append(this.fragment.fragmentId);
        sb.append(" refreshMultiGuestSharedBg onLoadSuccess imageUrl:");
        sb.append(this.imageUrl);
        sb.append(" width:");
        sb.append(imageInfo2 != null ? imageInfo2.getWidth() : 0);
        sb.append(" height:");
        sb.append(imageInfo2 != null ? imageInfo2.getHeight() : 0);
        Logger26.info(str2, sb.toString());
    }

    @Override
    public void onLoadFailed(String str, Throwable th) {
        Logger26.info("shared_bg", "LivePlayFragment " + this.fragment.fragmentId + " refreshMultiGuestSharedBg onLoadFailed id:" + str);
        // On failure the field is cleared after logging rather than before, but the end state is
        // the same as on success.
        this.fragment.loadingSharedBgUrl = "";
    }
}
