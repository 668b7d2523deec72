package app.ui

import X._18oj
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import java.util.Collections
import kotlin.jvm.internal.AFwS190S0000000_14

class SendMessageFunction(p0: ShareTouchGuard) :
    _18oj(1, p0, ShareTouchGuard::class.java, "sendMessage", "sendMessage(Lcom/ss/android/ugc/aweme/im/contacts/api/model/IMContact;)V", 0),
    Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val baseSharePackage = ShareTouchGuard.currentSharePackage
        if (baseSharePackage != null) {
            val extras = baseSharePackage.extras
            if (extras != null) {
                val aid = extras.getString("aid")
                val category = extras.getInt("forward_limit_label_category")
                if (TextHelper.isNotEmpty(aid) && category > 0) {
                    if ((ShareTouchGuard.shareServiceLazy.value as IMShareService).isForwardLimited(category, aid)) {
                        UiThreadRunner.postDelayed(0L, AFwS190S0000000_14.`get$arr$`(387))
                        return Unit
                    }
                }
            }
        }
        val sharePackage: SharePackage? = ShareTouchGuard.currentSharePackage
        if (sharePackage != null) {
            val shareService = IMSharePanelApiProvider.getApi().shareService
            val list = Collections.singletonList(o)
            val map = LinkedHashMap<String, String>()
            map["tab_name"] = sharePackage.extras?.getString("tab_name") ?: ""
            map["is_from_push"] = sharePackage.extras?.getString("is_from_push") ?: ""
            map["push_type"] = sharePackage.extras?.getString("push_type") ?: ""
            map["push_id"] = sharePackage.extras?.getString("push_id") ?: ""
            shareService.sendContactsMessage(sharePackage, null, list, null, 1, null, null, map, true, null)
        }
        return Unit
    }
}
