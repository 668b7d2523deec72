/*
 * Process-wide concurrent map of streak extensions keyed by string, emptied whenever a config
 * change reports a state other than UNKNOWN.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakExtension;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StreakExtensionCache implements ForwardStatusListener {
    public static final Map<String, StreakExtension> extensions = new ConcurrentHashMap<>();

    public static StreakExtension getExtension(String str) {
        // Returns null for a key with no entry; a null key throws, as ConcurrentHashMap rejects
        // it.
        return (StreakExtension) extensions.get(str);
    }

    @Override
    public final void onStateChanged(ConfigState configState, ConfigEvent configEvent) {
        if (configState != ConfigState.UNKNOWN) {
            extensions.clear();
        }
    }
}
