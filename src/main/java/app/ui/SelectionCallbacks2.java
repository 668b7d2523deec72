/*
 * Preload listener that forwards two events to two string callbacks. When a key is ready it passes
 * the key text to onSecondary. When a result is ready it passes the scene id to onPrimary.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionCallbacks2 extends PreloadReporter {
    public final Function1<String, Unit> onPrimary;
    public final Function1<String, Unit> onSecondary;

    public SelectionCallbacks2(Function1<? super String, Unit> primary, Function1<? super String, Unit> secondary) {
        this.onPrimary = (Function1<String, Unit>) primary;
        this.onSecondary = (Function1<String, Unit>) secondary;
    }

    @Override
    public final void onKeyReady(String sceneId, String lane, PreloadKeyInfo keyInfo) {
        // Only keyInfo.key is forwarded, and sceneId and lane are dropped.
        onSecondary.invoke(keyInfo.key);
    }

    @Override
    public final void onResultReady(String sceneId, String lane, PreloadResult result) {
        // The result object itself is not forwarded, only the scene id.
        onPrimary.invoke(sceneId);
    }
}
