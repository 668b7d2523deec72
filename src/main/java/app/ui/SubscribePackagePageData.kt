/*
 * Collects every parameter of the subscription package page in one data class, with defaults so
 * that it can be built from partial input. Most fields are read-only, but isInLiveRoom, anchorName
 * and needRefreshPrecheckOnDialogClose can be changed after construction. resolveLinkId gives the
 * page's link id from the link_id query parameter of originalSchemaUri when that URI exists, and
 * from pageLinkId when it does not.
 */
package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector

/**
 * 代表该订阅套餐页面的所有数据。
 */
data class SubscribePackagePageData(
    val secUid: String = "",
    val anchorId: String = "",
    val fromId: String = "",
    val allowCache: Boolean = true,
    val subScene: Int = 0,
    val subSource: String = "unknown",
    val packageId: String = "",
    val showEntrance: String = "",
    val awemeType: Int? = null,
    val isStory: Int? = null,
    val groupId: String? = "",
    var isInLiveRoom: Boolean? = null,
    val fromSubEnter: String = "",
    val subscribeState: String = "",
    val privilegeShowType: String = "",
    val privilegePageType: String = "",
    val roomId: String = "",
    val showBack: Boolean = true,
    val backPage: String = "",
    val isFromNative: Boolean = false,
    val backNativeScheme: String = "",
    val openBenefitPage: Int = 0,
    val logParam: String = "",
    val requestExtraParam: String = "",
    val currentPackageId: String = "",
    // 如果不知道是什么pageType，使用UNKNOWN
    val pageType: String = PageType.UNKNOWN.pageName,
    var anchorName: String = "",
    /**
     * 特权的时间戳
     **/
    val privilegeDetailTimeStamp: String = "",
    /**
     * 是否需要在套餐页面dismiss后提醒主页面刷新precheck。
     */
    var needRefreshPrecheckOnDialogClose: Boolean = false,
    /**
     * originalSchemaUri为空时使用的linkId。
     */
    val pageLinkId: Int = 1000,
    val originalSchemaUri: Uri? = null,
    val liveSubOnlyLiveTier: Long = 0,
    val liveSubOnlyLiveMonth: Long = 0,
    val canUseDefaultPackage: Boolean = false
) {

    /**
     * Examples: link_id=25 gives 25. A URI without link_id, or with an unparsable value such as
     * "abc", gives 1000. With no URI, pageLinkId 1200 gives 1200.
     */
    fun resolveLinkId(): Int {
        // 有originalSchemaUri时取其link_id参数，缺失或无法解析时为1000
        originalSchemaUri?.let { uri ->
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "link_id")?.let {
                return it.parseIntOrNull() ?: 1000
            }
            // Once a URI is present, pageLinkId is never used, even when it was set to something
            // other than 1000.
            return 1000
        }
        // 其他渠道来的，一律使用pageLinkId
        return pageLinkId
    }
}
