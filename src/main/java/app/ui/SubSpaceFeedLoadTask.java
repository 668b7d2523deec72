/*
 * Runnable posted by SubSpaceFeedContainerView that shows the sub space feed inside that view. It
 * finds the fragment owning the container, builds a Bundle from the data map's entries plus a
 * fixed page_source, reads enter_from and fullscreen, and hands all of it to
 * SubSpaceFeedNavigator. Exceptions during loading are logged; other throwables escaping run are
 * rethrown unless Octopus26 says to ignore them.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zenlafen.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Map;

public final class SubSpaceFeedLoadTask implements Runnable {
    public final SubSpaceFeedContainerView container;
    public final ReadableMap dataMap;

    public SubSpaceFeedLoadTask(SubSpaceFeedContainerView container, ReadableMap dataMap) {
        this.container = container;
        this.dataMap = dataMap;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SubSpaceFeedContainerView@4427.setInitDataMap$1");
        try {
            loadFeed();
        } catch (Throwable th) {
            // loadFeed already catches every Exception, so only other throwables reach here; one
            // that is not ignored is rethrown and the trace end below is skipped.
            if (!Octopus26.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("SubSpaceFeedContainerView@4427.setInitDataMap$1");
    }

    public final void loadFeed() {
        try {
            // findFragment throws when the container is not inside a fragment; that lands in the
            // catch below and is only logged.
            FragmentManager fm = FragmentManager.findFragment(container).getChildFragmentManager();
            if (fm == null) return;
            Bundle args = new Bundle();
            ReadableMap map = dataMap;
            if (map != null) {
                // Forward every entry of the data map as a string argument
                HashMap<String, Object> hashMap = map.asHashMap();
                if (hashMap != null) {
                    for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                        // Every non-null value is passed on as its toString() text, so numbers and
                        // booleans arrive as strings.
                        if (entry.getValue() == null) continue;
                        String value = entry.getValue().toString();
                        ViewUtils5.putArg(entry.getKey(), value, args);
                    }
                }
            }
            // Always set page_source to onboarding_page
            ViewUtils5.putArg("page_source", "onboarding_page", args);

            // The container's id, set to R.id.vuq in its constructor, is passed as the target
            // container id.
            int containerId = container.getId();
            String enterFrom = "";
            ReadableMap map2 = dataMap;
            if (map2 != null) {
                // A null enter_from becomes "", and without a map the initial "" stays.
                enterFrom = map2.getString("enter_from");
                if (enterFrom == null) enterFrom = "";
            }
            boolean fullscreen = false;
            ReadableMap map3 = dataMap;
            if (map3 != null) {
                // Only a value of exactly 1 turns fullscreen on; 0, 2 or an absent key, which
                // reads as the default 0, all give false.
                int fs = map3.getInt("fullscreen", 0);
                fullscreen = fs == 1;
            }
            SubSpaceFeedNavigator.showSubSpaceFeed(
                    fm, containerId, enterFrom, args,
                    false,
                    fullscreen,
                    false);
        } catch (Exception e) {
            Logger26.error("SubSpaceFeedContainerView", "load space feed error", e);
        }
    }
}
