/*
 * Defines the show_music_title event, keyed by music_id. Its prepare step keeps the stored music
 * in line with the title that was shown, and report passes params straight to EventSender3.
 */
package app.ui

class ShowMusicTitleEvent : EventDefinition {
    
    override val eventName: String = "show_music_title"
    override fun getPriority(): Long = 100L
    override fun getResult(): List<String> = emptyList()
    
    override fun getRequiredKeys(): List<String> = listOf(
        "music_selected_from", "enter_from", "music_id", "creation_id")
    
    override fun keyOf(params: Map<String, String>): String {
        return params["music_id"] ?: ""
    }
    
    override fun report(params: Map<String, String>) {
        EventSender3.send(eventName, params)
    }
    
    override fun prepare(params: Map<String, String>) {
        val pageId = params["enter_from"] ?: ""
        val musicId = params["music_id"] ?: ""
        val logId = params["music_log_id"] ?: ""
        val tracker = EventState.musicTracker
        // On video_shoot_page the comparison uses the tracker's music, and elsewhere the shared
        // one; null becomes an empty model, so any non-empty music_id differs.
        val current = (if (pageId == "video_shoot_page") tracker.currentMusic else EventState.creationState.music)
            ?: MusicModel2()
            
        // A new id replaces the model and sets fromShowMusicTitle to true. The same id with
        // another log id, such as "x" changing to "y", swaps only the log id, and a full match
        // changes nothing.
        if (current.musicId != musicId) {
            tracker.applyMusic(MusicModel2(params["music_id"] ?: "", params["music_selected_from"] ?: "", params["music_log_id"] ?: "", params["tab_name"] ?: "", true), pageId)
        } else if (current.musicLogId != logId) {
            tracker.applyMusic(MusicModel2(current.musicId, current.musicSelectedFrom, logId, current.tabName, current.fromShowMusicTitle), pageId)
        }
    }
}
