/*
 * Decides whether the story viewer list popup should show: only when the viewer flag is on and the
 * persisted shown flag is false.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class StoryViewerPopupHelper {
    // The stored flag is read once and then cached in StoryViewerListPopup.hasShown.
    public static boolean shouldShowViewerListPopup() {
        boolean flag2 = (Boolean) StoryViewerFlag.enabled.getValue();
        if (flag2) {
            // While the cached flag is false, the Keva repo is read again on every call; once a
            // read returns true, later calls skip the read.
            if (!StoryViewerListPopup.hasShown) {
                StoryViewerListPopup.hasShown = Keva.getRepo("tt_story_viewer_list_popup")
                    .getBoolean("key_has_show_viewer_list_popup", false);
            }
            return !StoryViewerListPopup.hasShown;
        }
        // With the viewer flag off, the popup never shows and storage is not touched.
        return false;
    }
}
