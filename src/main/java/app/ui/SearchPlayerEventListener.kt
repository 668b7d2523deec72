package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.ISearchVideoHolderAbility
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchCountdownVM
import kotlin.jvm.internal.AFwS231S0000000_9
import kotlin.jvm.internal.AwS3S0000200_9

/**
 * 根据倒计时状态控制播放，并按播放进度刷新倒计时
 */
class SearchPlayerEventListener(private val ability: ISearchVideoHolderAbility, val countdownVM: SearchCountdownVM) :
    PlayerEventListener {

    override fun onCountdownStatus(status: Int) {
        when (status) {
            1 -> {
                // 暂停播放
                ability.playerManager?.pause()

                // 更新倒计时状态
                countdownVM.setState(AFwS231S0000000_9.`get$arr$`(207))
            }

            0 -> {
                // 继续播放（视觉搜索入口和广告除外）
                val aweme = countdownVM.item?.aweme
                if (aweme != null && !aweme.hasVisionSearchEntry() && !aweme.isAd) {
                    ability.playerManager?.resume()
                }
            }
        }
    }

    override fun onViewAttached() {}

    override fun onViewDetached() {}

    override fun onPlayProgressChange(sourceId: String?, progressCount: Long, duration: Long) {
        super.onPlayProgressChange(sourceId, progressCount, duration)
        // 更新进度
        val stillTime = (duration - progressCount) / 1000 // 剩余秒数
        val sec = stillTime % 60 // 秒
        val min = stillTime / 60 // 分钟
        countdownVM.setState(AwS3S0000200_9(min, sec, 0))
    }

    override fun onViewRecycled() {}
}
