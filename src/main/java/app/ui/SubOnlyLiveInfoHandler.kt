/*
 * Chooses the intro shown on the sub-only live settings screen from the response.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.subscription.setting.SubVipSubOnlyLiveSetting
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingFragment
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeLynxUrl
import com.bytedance.android.livesdk.userservice.UserService
import webcast.api.sub.GetSubOnlyLiveInfoResponse

class SubOnlyLiveInfoHandler(private val fragment: SubOnlyLiveSettingFragment) : Function2<Any?, GetSubOnlyLiveInfoResponse?, Unit> {
    override fun invoke(ignored: Any?, response: GetSubOnlyLiveInfoResponse?) {
        val info = response?.data?.vipSolSettingInfo
        // A null response or empty month list fails this test and loads the music intro;
        // AbTestSettings.xd may also be null here.
        if (!info?.monthCategoryList.isNullOrEmpty() && SubVipSubOnlyLiveSetting.isEnable() && AbTestSettings.xd.value != true) {
            // Super fans get no intro at all on this path.
            if (!fragment.isSuperFan) {
                ViewUtils.runInBackground(
                    IntroDialogTask(
                        fragment,
                        "${LiveSubscribeLynxUrl.value.subOnlyLiveVipIntro}&anchor_id=${UserService.getInstance().user().currentUserId}&show_entrance=${fragment.showEntrance}"
                    )
                )
            }
        } else {
            fragment.loadMusicIntro()
        }
    }
}
