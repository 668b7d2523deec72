/*
 * Sends the story highlight analytics events through EventTracker6, each carrying a bundle of
 * string and integer parameters. trackShow always calls note.markConsumed before logging, and
 * trackCreateResult does so only on success. trackMenuShow builds the list of menu actions it
 * reports from the page and enter method. For others_homepage it also consults
 * HighlightUploadCoverGate.
 */
package app.ui

object StoryHighlightsTracker {
    fun trackShow(
        videoCnt: Int,
        rankNum: Int,
        enterFrom: String,
        collectionId: String?
    ) {
        note.markConsumed()
        EventTracker6.trackEventAll("ttsocial_story_highlight_show", BundleBuilder()
            .putString("enter_from", enterFrom)
            .putInt(videoCnt, "video_cnt")
            .putInt(rankNum, "rank_num")
            .putString("story_highlight_id", collectionId)
            .bundle)
    }

    /**
     * Logs the same fields as trackShow without calling note.markConsumed.
     */
    fun trackClick(
        videoCnt: Int,
        rankNum: Int,
        enterFrom: String,
        collectionId: String?
    ) {
        EventTracker6.trackEventAll("ttsocial_story_highlight_click", BundleBuilder()
            .putString("enter_from", enterFrom)
            .putInt(videoCnt, "video_cnt")
            .putInt(rankNum, "rank_num")
            .putString("story_highlight_id", collectionId)
            .bundle)
    }

    fun trackDeleteResult(
        enterFrom: String,
        collectionId: String?,
        result: String
    ) {
        EventTracker6.trackEventAll("ttsocial_story_highlight_delete_result", BundleBuilder()
            .putString("enter_from", "personal_homepage")
            .putString("enter_method", enterFrom)
            .putString("story_highlight_id", collectionId)
            .putString("result", result)
            .bundle)
    }

    fun trackCreateResult(
        enterFrom: String,
        collectionId: String,
        enterMethod: String,
        result: Boolean
    ) {
        // The result is logged as success or fail either way.
        if (result) {
            note.markConsumed()
        }
        EventTracker6.trackEventAll("ttsocial_story_highlight_create_result", BundleBuilder()
            .putString("enter_from", enterFrom)
            .putString("enter_method", enterMethod)
            .putString("story_highlight_id", collectionId)
            .putString("result", if (result) "success" else "fail")
            .bundle)
    }

    fun trackMenuClick(
        page: String,
        enterMethod: String,
        collectionId: String?,
        clickType: String
    ) {
        EventTracker6.trackEventAll("ttsocial_story_highlight_menu_click", BundleBuilder()
            .putString("enter_from", page)
            .putString("enter_method", enterMethod)
            .putString("story_highlight_id", collectionId)
            .putString("click_type", clickType)
            .bundle)
    }

    fun trackMenuShow(
        page: String,
        enterMethod: String,
        collectionId: String?
    ) {
        // Every menu starts from these three actions before the page and enter method adjust the
        // list.
        val actions = mutableListOf("edit", "delete", "add_stories")
        // longpress_cover adds share only on personal_homepage, so longpress_cover on any other
        // page adds nothing here. Every other enter method adds remove instead.
        when (enterMethod) {
            "longpress_cover" -> {
                if (page == "personal_homepage") {
                    actions.add("share")
                }
            }
            else -> {
                actions.add("remove")
            }
        }
        // For others_homepage, everything built above is discarded. Share is reported, plus report
        // when the upload cover gate is on, so the result is "share" or "share, report".
        if (page == "others_homepage") {
            actions.clear()
            actions.add("share")
            if (HighlightUploadCoverGate.isUploadCoverEnabled()) {
                actions.add("report")
            }
        }
        // joinToString uses its default comma-and-space separator, giving for example "edit,
        // delete, add_stories, share".
        EventTracker6.trackEventAll("ttsocial_story_highlight_menu_show", BundleBuilder()
            .putString("enter_from", page)
            .putString("enter_method", enterMethod)
            .putString("story_highlight_id", collectionId)
            .putString("click_actions", actions.joinToString())
            .bundle)
    }
}
