package app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.bytedance.android.live.rank.impl.sticker.base.RankStickerExtra
import com.bytedance.android.live.rank.impl.sticker.team.TeamRankStickerModelChannel
import com.bytedance.android.livesdk.livesetting.rank.TeamRankStickerSetting
import com.bytedance.android.livesdk.model.RoomSticker
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS215S0000000_34
import kotlin.jvm.internal.AwS596S0100000_34

class TeamRankStickerView(sticker: RoomSticker, context: Context, channel: DataChannel) :
    BaseStickerView2(
        context,
        sticker,
        channel,
        R.layout.hok
    ) {

    val resourceHolder = DisposableBag()
    val callbacks: RankStickerCallbacks?
    var hasLoaded = false
    val countdownPresenter: StickerView4<RankStickerModel>
    val durationPresenter: TeamRankBonusSticker
    val dualPresenter: StickerView4<RankSettleInfo>
    val contentWidth: Int
    val contentHeight: Int
    var isReady = false
    var isPaused = false

    init {
        callbacks = channel.cd0(TeamRankSource::class.java)

        val root = findViewById<FixedSizeFrameLayout>(R.id.hls)
        countdownPresenter = if (TeamRankStickerSetting.useNewStyle) {
            FlipCountHolder(root, R.string.pza)
        } else {
            TeamRankTitleSticker(root)
        }
        durationPresenter = TeamRankBonusSticker(root)
        dualPresenter = if (TeamRankStickerSetting.useNewStyle) {
            DualTextCountdown(root, false)
        } else {
            SingleTextCountdown(root, false)
        }
        
        findViewById<View>(R.id.bxu).apply {
            val newVisibility = if (TeamRankStickerSetting.useNewStyle) 8 else 0
            val oldVisibility = visibility
            visibility = newVisibility
            VisibilityChangeNotifier.notifyVisibilityChanged(oldVisibility, newVisibility, this)
        }
        
        findViewById<LinearLayout>(R.id.s24).apply {
            ViewUtils5.setLinearLayoutVisibility(if (TeamRankStickerSetting.useNewStyle) 0 else 8, this)
        }
        
        val countdownBounds = countdownPresenter.measure()
        val bonusBounds = durationPresenter.measure()
        val rankBounds = dualPresenter.measure()
        
        // The stacked presenters share one root sized to fit all of them
        contentHeight = countdownBounds.second + bonusBounds.second + rankBounds.second
        contentWidth = maxOf(maxOf(countdownBounds.first, bonusBounds.first), rankBounds.first)
        
        val layoutParams = root.layoutParams
        layoutParams.width = contentWidth
        layoutParams.height = contentHeight
        ViewUtils5.setLayoutParams(root, layoutParams)
        root.setEnableFixedSize(true)
        
        hasLoaded = true
    }

    override fun buildStickerInfo(): StickerInfo7 {
        return StickerInfo7(AFwS215S0000000_34.`get$arr$`(2))
    }

    override fun getBounds(): Pair<Int, Int> {
        return Pair(contentWidth, contentHeight)
    }

    override fun logInsert() {
        super.logInsert()
        
        callbacks?.setLoading(true)
        hasLoaded = true
        
        dataChannel.ZF2(TeamRankStickerModelChannel::class.java, this, AwS596S0100000_34(this, 38))
    }

    override fun logRemoveSticker() {
        super.logRemoveSticker()
        
        isPaused = false
        dualPresenter.onDestroy()
        dataChannel.VF2(this)
        resourceHolder.dispose()
        callbacks?.setLoading(false)
        dataChannel.SS0(FansTeamStickerExtra::class.java, null)
        
        if (isAnchor(dataChannel)) {
            runCatching {
                val extra = OutreachGsonHolder.gson.fromJson(sticker.extra, RankStickerExtra::class.java)
                RankStickerReporter2.reportStickerRemove(
                    dataChannel,
                    RankTypeMapper.fromValue(extra.rankType, 0),
                    extra.showType,
                    null
                )
            }
        }
    }

    override fun logRemove() {
        super.logRemove()
        
        dualPresenter.onDestroy()
        resourceHolder.dispose()
        dataChannel.VF2(this)
    }
}
