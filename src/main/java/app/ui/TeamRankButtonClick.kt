/*
 * Handles a tap on a team rank bottom-bar button. When both LocaleConfig and
 * LiveReverseFanClubSetting are on, it only shows a toast and stops. Otherwise it runs the
 * fragment's optional callback and logs the click with the selected rank name. It then lets the
 * fragment handle the button type and opens the button's schema URL.
 */
package app.ui

import com.bytedance.android.live.rank.impl.list.fragment.list.TeamRankListFragment
import com.bytedance.android.livesdk.livesetting.fansclub.LiveReverseFanClubSetting
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response
import com.ss.android.ugc.tiktok.lite.R

class TeamRankButtonClick(
    val fragment: TeamRankListFragment,
    val button: RankListV2Response.BottomBarButton
) : RankTask() {
    override fun onClick() {
        // 反转粉丝团设置生效时只弹提示，不处理点击
        if(LocaleConfig.INSTANCE.getValue() == true && LiveReverseFanClubSetting.getValue()) {
            ToastUtils.showToast(R.string.v8z)
            return
        }
        fragment.onBottomButtonClick?.invoke()
        RankReporter.logBottomButton(DataChannelHelper.getDataChannel(fragment), button.buttonType, fragment.rankInfo.selectedRank.rankName, "click", "")
        fragment.handleButtonClick(button.buttonType, true)
        EventReporter21.openSchema(DataChannelHelper.getDataChannel(fragment), button.schemaUrl, true, false, "", mutableMapOf())
    }
}
