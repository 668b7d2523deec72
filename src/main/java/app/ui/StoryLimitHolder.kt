/*
 * Supplies the friends story display limit from an int setting as a Long, defaulting to 0.
 */
package app.ui

object StoryLimitHolder {

    val storyLimit = LazyFactory2.create {
        SettingsManager.getInstance()
            .getIntValue("skylight_friendsv3_shelf_items_display_max_count_android3_7", 0)
            .toLong()
    }
}
