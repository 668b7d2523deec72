/*
 * Hosts the sub space feed under the fixed id R.id.vuq, which SubSpaceFeedLoadTaskV2 passes on as
 * the container id. setInitDataMap ignores null and keeps any earlier data; otherwise it stores
 * the map and posts the load task through HandlerHook.viewPost.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.zenlafen.react.bridge.ReadableMap;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Variant of SubSpaceFeedContainerView that loads the feed through SubSpaceFeedOpener.
 */
public final class SubSpaceFeedContainerViewV2 extends FrameLayout {
    public ReadableMap initData;

    public SubSpaceFeedContainerViewV2(Context context) {
        super(context, null, 0);
        setId(R.id.vuq);
    }

    public final void setInitDataMap(ReadableMap data) {
        if (data == null) return;
        this.initData = data;
        HandlerHook.viewPost(this, new SubSpaceFeedLoadTaskV2(this, initData));
    }
}
