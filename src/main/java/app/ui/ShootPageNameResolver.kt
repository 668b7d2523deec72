/*
 * Turns a shoot-page music origin into a page name for event reporting. `matches` admits only
 * busFrom "shoot_music_panel", and `resolve` chooses by tab and then by favorite tab.
 */
package app.ui

/** 仅匹配创作页音乐面板来源。 */
class ShootPageNameResolver : PageNameResolver2 {
    override fun matches(params: MusicOriginInput?): Boolean = params?.busFrom == "shoot_music_panel"

    override fun resolve(params: MusicOriginInput?): String {
        // A null input gives an empty string.
        val input = params ?: return ""
        // A null or unrecognised tab name falls through to "prop_panel_discovery".
        return if (input.tabName == MusicTab.TAB_AI.getStringValue()) {
            "shoot_page_recommend"
        } else if (input.tabName == MusicTab.TAB_COLLECT.getStringValue()) {
            // Within the collect tab, only the POST favorite tab gets the video name. Any other
            // value, including null, gets the general favourite name.
            if (input.favoriteTabName == FavoriteTabType.POST.getValue()) {
                "shoot_page_recommend_favourite_video"
            } else {
                "shoot_page_recommend_favourite"
            }
        } else if (input.tabName == MusicTab.TAB_RECENT.getStringValue()) {
            "shoot_page_recent"
        } else if (input.tabName == MusicTab.TAB_HOT.getStringValue()) {
            "shoot_page_hot_music"
        } else {
            "prop_panel_discovery"
        }
    }
}
