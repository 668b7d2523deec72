/*
 * A native banner for team-rank gifts that shows progress text built from the banner's display
 * pattern and the team rank manager's current and target numbers. canShow needs a team-rank gift
 * id and an unlocked item whose Gift model does not have lock type 5. show uses manager.isActive
 * as shared state across calls. The first show after the target is reached shows the progress text
 * and then fades to a fallback text. Later shows use the fallback directly, and dropping below the
 * target clears the flag.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftRankingExclusiveTabSetting
import com.bytedance.android.livesdk.model.Gift

class TeamRankBanner(val context: Context, view: View) : TopBanner {

    override val bannerType: BannerType9 = BannerType9.TEAM_RANK
    val bannerLazy: Lazy<GiftPanelBannerView> = lazy(LazyThreadSafetyMode.NONE) {
        view.findViewById<GiftPanelBannerView>(2131170962)
    }

    override fun canShow(info: GiftPanelTopBannerInfo): Boolean {
        val isTeamRank = GiftManager.inst().getTeamRankManager().isTeamRankGift(info.giftId)
        if (!isTeamRank) {
            return false
        }
        val item = info.item
        // A null or locked item returns false. A model that is not a Gift passes once isLocked is
        // false.
        if (item != null && !item.isLocked()) {
            val model = item.model
            if (model is Gift) {
                val gift = model as? Gift
                if (gift != null) {
                    val subInfo = gift.giftSubInfo
                    if (subInfo != null && subInfo.mLockType == 5) {
                        return false
                    }
                }
            }
            return true
        }
        return false
    }

    override fun show(info: GiftPanelTopBannerInfo, callback: ResultCallbackB, bannerCallback: BannerCallback2): View {
        val banner = info.giftBanner
        if (banner != null) {
            BannerHelper3.bindPanelBanner(getBannerView(), context, banner, info)
            val manager = GiftManager.inst().getTeamRankManager()
            val progress = manager.teamRankProgress
            if (progress != null) {
                // A missing displayText gives an empty pattern. The pattern receives currentNumber
                // then targetNumber as its arguments.
                val pattern = banner.displayText?.defaultPattern ?: ""
                val args = arrayOf<Any>(progress.currentNumber, progress.targetNumber)
                val text = ViewUtils2.format(pattern, *args)
                val current = manager.teamRankProgress
                // Progress is read again from the manager. Equal numbers, such as 5 of 5, count as
                // the target reached.
                if (current != null && current.currentNumber >= current.targetNumber) {
                    val fallback = TeamRankGiftQueue.fallbackTemplate.value
                    // First time the target is reached: show the progress text, then switch to the fallback text
                    if (!manager.isActive) {
                        manager.isActive = true
                        getBannerView().setDescriptionText(text)
                        // The setting value is multiplied by 1000 before fadeOutText, so 3 becomes
                        // 3000.
                        val delay = LiveGiftRankingExclusiveTabSetting.bannerTransitionDelay
                        getBannerView().fadeOutText(fallback, delay * 1000L)
                    } else {
                        getBannerView().setDescriptionText(fallback)
                    }
                } else {
                    // Clearing the flag below the target lets the fade run again the next time the
                    // target is reached.
                    manager.isActive = false
                    getBannerView().setDescriptionText(text)
                }
            }
        }
        // Returned even when giftBanner or teamRankProgress is null, in which case the view keeps
        // its earlier content.
        return getBannerView()
    }

    override fun isAlwaysVisible(): Boolean {
        return false
    }

    override fun isBlockingPanel(): Boolean {
        return false
    }

    override fun getBannerView(): GiftPanelBannerView {
        return bannerLazy.value
    }

    override fun refreshState() {
    }

    override fun onDetach() {
    }

    override fun release() {
    }
}
