/*
 * Keeps the follow-suggestion show count and times, cached in memory and persisted in a key-value
 * repo, and decides from them whether the button may show again. Fields start at -1, meaning not
 * yet loaded, and the getters load them on first use, falling back to 0 when storage throws.
 * recordButtonShown stores the current time and a count one higher. shouldShowFollowingSuggest
 * compares the time since the last show with one of two interval thresholds, chosen by whether the
 * count reached the config threshold.
 */
package app.ui

import com.bytedance.keva.Keva

object ShowCounter {
    val configHolder = lazy { ExperimentConfigs.instance }

    var shownTime = -1L
    var labelShownTime = -1L
    var shownCount = -1
    /**
     * The key ends with the threshold, so a changed threshold reads and writes a separate count.
     */
    val shownCountKey: String = "following_suggest_button_shown_count_" + getConfig().authorFollowCountThreshold

    val kevaHolder = lazy { Keva.getRepo("freemium_hvr_repo") }

    fun getConfig(): ExperimentConfigs {
        return configHolder.value
    }

    fun getKeva(): Keva {
        return kevaHolder.value
    }

    fun shouldShowFollowingSuggest(): Boolean {
        val shownCount = getShownCount()
        val currentTime = System.currentTimeMillis()
        // 按钮被展示的时间
        val shownTime = this.shownTime.let {
            if (it == -1L) {
                try {
                    getKeva().getLong("following_suggest_button_shown_time", 0).also { new: Long ->
                        this.shownTime = new
                    }
                } catch (e: Throwable) {
                    logError("FollowingSuggestComponent", "getFollowingSuggestButtonShownTime error", e)
                    // A failed read gives 0, so duration becomes the whole current time and the
                    // interval check passes.
                    0L
                }
            } else {
                it
            }
        }
        val duration = currentTime - shownTime
        // 按钮展示的次数已满足
        if (shownCount >= getConfig().authorFollowCountThreshold) {
            // Example: with threshold 3, count 3, a last show 2 hours ago and an after-interval of
            // 1 hour, the count resets to 0 and true is returned; at 30 minutes it returns false.
            if (duration > getConfig().exposureIntervalThreshAfter) {
                saveLabelShownTime(0L)
                saveShownCount(0)
                return true
            }
        } else {
            // 按钮展示的次数未满足
            if (duration > getConfig().exposureIntervalThresh) {
                return true
            }
        }
        return false
    }

    fun getShownCount(): Int {
        var result = shownCount
        return if (result != -1) {
            result
        } else {
            try {
                shownCount = getKeva().getInt(shownCountKey, 0)
                shownCount
            } catch (e: Throwable) {
                logError("FollowingSuggestComponent", "getFollowingSuggestButtonShownCount error", e)
                // shownCount stays -1 here, so the next call retries the read.
                0
            }
        }
    }


    fun recordButtonShown() {
        val currentTime = System.currentTimeMillis()
        shownTime = currentTime
        try {
            getKeva().storeLong("following_suggest_button_shown_time", currentTime)
        } catch (e: Throwable) {
            logError("FollowingSuggestComponent", "saveFollowingSuggestButtonShownTime error", e)
        }
        val nexCount = getShownCount() + 1
        saveShownCount(nexCount)
    }

    fun saveShownCount(count: Int) {
        shownCount = count
        try {
            getKeva().storeInt(shownCountKey, count)
        } catch (e: Throwable) {
            logError("FollowingSuggestComponent", "saveFollowingSuggestButtonShownCount error", e)
        }
    }

    fun saveLabelShownTime(count: Long) {
        labelShownTime = count
        try {
            getKeva().storeLong("following_suggest_label_shown_time", count)
        } catch (e: Throwable) {
            logError("FollowingSuggestComponent", "saveFollowingSuggestLabelShownTime error", e)
        }
    }
}
