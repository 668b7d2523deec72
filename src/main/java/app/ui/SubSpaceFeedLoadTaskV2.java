/*
 * Runnable posted by SubSpaceFeedContainerViewV2 that opens the sub space feed through
 * SubSpaceFeedOpener in the container's child fragment manager. The Bundle carries every non-null
 * map entry as text plus page_source, and enter_from and fullscreen come from the same map.
 * Exceptions inside loadFeed are logged; other throwables leaving run are rethrown unless
 * Octopus26 ignores them.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zenlafen.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Map;

public final class SubSpaceFeedLoadTaskV2 implements Runnable {
    public final SubSpaceFeedContainerViewV2 container;
    public final ReadableMap dataMap;

    public SubSpaceFeedLoadTaskV2(SubSpaceFeedContainerViewV2 container, ReadableMap dataMap) {
        this.container = container;
        this.dataMap = dataMap;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SubSpaceFeedContainerView@811.setInitDataMap$1");
        try {
            loadFeed();
        } catch (Throwable th) {
            // Exceptions never get here because loadFeed catches them; a rethrown throwable skips
            // the trace end below.
            if (!Octopus26.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("SubSpaceFeedContainerView@811.setInitDataMap$1");
    }

    public final void loadFeed() {
        try {
            // If the container has no owning fragment, findFragment throws and the catch at the
            // end logs the failure.
            FragmentManager fm = FragmentManager.findFragment(container).getChildFragmentManager();
            if (fm == null) return;
            Bundle args = new Bundle();
            ReadableMap map = dataMap;
            if (map != null) {
                HashMap<String, Object> hashMap = map.asHashMap();
                if (hashMap != null) {
                    for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                        // Every non-null value is passed on as its toString() text.
                        if (entry.getValue() == null) continue;
                        String value = entry.getValue().toString();
                        ViewUtils5.putArg(entry.getKey(), value, args);
                    }
                }
            }
            // page_source is written after the map entries, so every load sets it to
            // onboarding_page last.
            ViewUtils5.putArg("page_source", "onboarding_page", args);

            int containerId = container.getId();
            String enterFrom = "";
            ReadableMap map2 = dataMap;
            if (map2 != null) {
                enterFrom = map2.getString("enter_from");
                if (enterFrom == null) enterFrom = "";
            }
            boolean fullscreen = false;
            ReadableMap map3 = dataMap;
            if (map3 != null) {
                // Fullscreen is on only when the value is exactly 1; a missing key reads as 0 and
                // gives false.
                int fs = map3.getInt("fullscreen", 0);
                fullscreen = fs == 1;
            }
            SubSpaceFeedOpener.showSubSpaceFeed(
                    fm, containerId, enterFrom, args,
                    false,
                    fullscreen,
                    false);
        } catch (Exception e) {
            Logger26.error("SubSpaceFeedContainerView", "load space feed error", e);
        }
    }
}
