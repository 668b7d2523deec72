/*
 * Temporarily hides every popup window registered for a host in the shared weak map; a null host
 * or a host with no entry does nothing.
 */
package app.ui;

import java.util.List;
import java.util.WeakHashMap;

public final class SceneHideHelper {

    @SafHook
    public static void hideTemporary(SceneHost5 host) {
        if (host == null) {
            return;
        }
        WeakHashMap<SceneHost5, List<ScenePopupWindow>> map = SafFragmentResolver.fragmentGroups;
        // Locks the shared map during both the lookup and the loop over that host's popup list.
        synchronized (map) {
            List<ScenePopupWindow> crossMode = map.get(host);
            if (crossMode == null) {
                crossMode = EmptyList2.INSTANCE;
            }
            for (ScenePopupWindow popupWindow : crossMode) {
                popupWindow.hookHideTemporary$saf_release();
            }
        }

    }
}
