/*
 * Walks scene parent chains to find either the nearest marked scene or a record host.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.scene.Scene;

public final class SceneUtils {

    // Returns the nearest scene (itself or an ancestor) that carries the marker interface.
    public static final Scene findShortVideoScene(Scene scene) {
        // The walk starts at the given scene itself, so a marked scene returns itself; a null
        // input returns null.
        for (Scene candidate = scene; candidate != null; candidate = candidate.getParentScene()) {
            if (candidate instanceof ActivityResultListener3) {
                return candidate;
            }
        }
        return null;
    }

    public static final RecordHostActivity findRecordHost(Activity activity, Scene scene) {
        RecordHostActivity host = null;
        // An activity that is itself the host is returned without walking any scenes.
        if (activity instanceof RecordHostActivity) {
            host = (RecordHostActivity)activity;
        } else if (LoginMethodGate.isEnabled() && scene != null) {
            do {
                if (scene instanceof RecordHostActivity) {
                    return (RecordHostActivity)scene;
                }

                scene = scene.getParentScene();
            } while(scene != null);

            return null;
        }

        return host;
    }
}
