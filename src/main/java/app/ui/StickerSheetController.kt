package app.ui

import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
import kotlin.jvm.internal.AFwS184S0000000_10

class StickerSheetController(val context: Context?) : ChatNoticeView {

    val delegate = ListenerDispatcher2()
    var sheet: TuxSheet? = null
    val privacySettings: IIMPrivacySettings = PrivacySettingsDelegate()
    val keva: DeferredValue2 = LazyFactory2.lazy(AFwS184S0000000_10.`get$arr$`(552))

    fun shouldShowPopup(): Boolean {
        try {
            SettingsManager.getInstance()
            if (!SettingsManager.getBooleanValue("enable_im_everyone_popup", false)) {
                return false
            }
        } catch (e: Exception) {
            return false
        }
        return NudeFeatureGate.isEnabled() &&
                !(keva.getValue() as Keva).getBoolean(
                    ServiceManager.get()
                        .getService(IUserService::class.java)
                        .getCurrentUserID(), false
                ) &&
                !privacySettings.isReadReceiptEnabled &&
                !FeatureFlags53.isDuetAllowed()
    }

    override fun addDismissListener(noticeListener: ChangeListener3?) {
        delegate.addDismissListener(noticeListener)
    }

    override fun removeDismissListener(noticeListener: ChangeListener3?) {
        delegate.removeDismissListener(noticeListener)
    }

    override fun dismiss() {
        delegate.dismiss()
    }
}
