/*
 * Sends a "head_pic" click statistic for the first video in the adapter's media items through the
 * pdpTracker's logger. It passes the aweme id, videoLength times 1000 and the first video index,
 * and stops early when there is no video or tracker.
 */
package app.ui

class SeaHeadPicStatsTask(
    val owner: HeaderPagerAdapter2
) : PlayerLogListener {
    override fun sendStats() {
        val video = getItem(owner.getFirstVideoIndex(), owner.mediaItems)?.video ?: return
        val aweme = video.aweme
        val video1 = aweme.video ?: return
        owner.viewModel?.pdpTracker?.let {
            val tracker = it
            val aid = aweme.aid
            // A videoLength of 8 gives 8000.
            val badcaseId = video1.videoLength * 1000
            val videoIndex = owner.getFirstVideoIndex()
            tracker.logger?.bind(VideoClickTrackEvent(), SeaLaneParamsFiller(tracker, "head_pic", aid, badcaseId, videoIndex))
        }
    }
}
