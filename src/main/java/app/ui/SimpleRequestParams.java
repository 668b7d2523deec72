/*
 * Carries only a params map and returns it unchanged, with no popup provider and no preload task.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * Minimal {@link PopupCallbackProvider} that only carries a params map.
 */
public final class SimpleRequestParams implements PopupCallbackProvider {
    public final HashMap<String, String> params;

    public SimpleRequestParams(HashMap<String, String> map) {
        this.params = map;
    }

    @Override public final Map getParams() { return params; }
    @Override public final PopupProvider3 getPopupProvider() { return null; }
    @Override public final Callback22 getPreloadTask() { return null; }
}
