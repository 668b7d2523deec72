package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.zenlafen.react.bridge.ReadableMap;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * View that hosts the sub space feed fragment; the feed is loaded once
 * {@link #setInitDataMap(ReadableMap)} receives a data map.
 */
public final class SubSpaceFeedContainerView extends FrameLayout {
    public ReadableMap initData;

    public SubSpaceFeedContainerView(Context context) {
        super(context, null, 0);
        // The id is passed to the navigator as the container id; the V2 view sets the same id.
        setId(R.id.vuq);
    }

    /**
     * A null map is ignored. Every non-null call posts a new load task, so repeated calls load the
     * feed again.
     */
    public final void setInitDataMap(ReadableMap data) {
        if (data == null) return;
        this.initData = data;
        HandlerHook.viewPost(this, new SubSpaceFeedLoadTask(this, initData));
    }
}
