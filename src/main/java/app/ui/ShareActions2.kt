/*
 * Static share entry points. Most methods wrap their arguments in task objects and hand them to
 * AppLogger.post, callSafely or callWithDefault. The rest read ShareCoinHolder slots, the shared
 * icon bitmap or the ActivityTaskManager task list.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.bytedance.touchpoint.api.model.SharePanelInfo
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.ArrayLookupA
import kotlin.jvm.internal.ConfigLambda3
import kotlin.jvm.internal.FriendsTabDotLambda
import kotlin.jvm.internal.InviteButtonClickTask
import kotlin.jvm.internal.InviteCardActions
import kotlin.jvm.internal.ResponseLambda

/**
 * 分享相关操作封装。
 */
object ShareActions2 {

    @JvmField
    var shareDisabled: Boolean = false

    @JvmStatic
    fun showPanel(activity: Context, aweme: Aweme) {
        AppLogger.post(ResponseLambda(activity, aweme, 115))
    }

    @JvmStatic
    fun getShareView(context: Context?): View? {
        // The result of callSafely is cast to View?, so a null result gives no view.
        return AppLogger.callSafely(
            ConfigLambda3(context, 1575)
        ) as View?
    }

    @JvmStatic
    fun detachShareView(view: View?) {
        AppLogger.post(ConfigLambda3(view, 1574))
    }

    /** 视频是否支持分享任务 */
    @JvmStatic
    fun canTriggerShareForAweme(aweme: Aweme): Boolean {
        val server: SchemeRouter =
            SchemeRouter.router
        // The result is true only when the router accepts the aweme's shareOperationInfo,
        // ShareCoinHolder slot 37 is non-null and shareDisabled is false.
        val valid: Boolean = server.isShareOperationValid(aweme.shareOperationInfo)
        val keysLazy: LazyValue<ShareCoinKeys> =
            ShareCoinKeys.instance
        return valid && ShareCoinHolder.get().get(37) != null && !shareDisabled
    }

    @JvmStatic
    fun updateShareBubble(aweme: Aweme?) {
        if (aweme != null) {
            AppLogger.post(
                FriendsTabDotLambda(
                    aweme,
                    2
                )
            )
        }
    }

    /** 获取分享面板信息 */
    @JvmStatic
    fun getSharePanelInfo(): SharePanelInfo? {
        val launcher: LazyValue<ShareCoinKeys> =
            ShareCoinKeys.instance
        // Slot 33 of ShareCoinHolder is cast to SharePanelInfo?, so an empty slot gives null.
        return ShareCoinHolder.get().get(33) as SharePanelInfo?
    }

    @JvmStatic
    fun getShareBitmap(): Bitmap? = TouchPointManager2.iconBitmap

    /** 是否还有活动任务 */
    @JvmStatic
    fun hasPendingBubble(): Boolean = !ActivityTaskManager.lazyHelper.value.tasks.isEmpty()

    @JvmStatic
    fun isShareValid(aweme: Aweme): Boolean =
        AppLogger.callWithDefault(
            ShareEnabledCheck(aweme),
            false
        ) as Boolean

    @JvmStatic
    fun isAwemeShareable(aweme: Aweme): Boolean =
        AppLogger.callWithDefault(
            ConfigLambda3(aweme, 1576),
            false
        ) as Boolean

    @JvmStatic
    fun sendShareEvent(sessionId: String, shareType: String, entrance: String, aweme: Aweme) {
        // Differs from sendShareEventLater only in the trailing argument, 0 here and 1 there.
        AppLogger.post(
            InviteButtonClickTask(
                sessionId,
                shareType,
                entrance,
                aweme,
                0
            )
        )
    }


    @JvmStatic
    fun sendShareEventLater(sessionId: String, shareType: String, entrance: String, aweme: Aweme) {
        AppLogger.post(
            InviteButtonClickTask(
                sessionId,
                shareType,
                entrance,
                aweme,
                1
            )
        )
    }

    @JvmStatic
    fun sendAwemeShareEvent(aweme: Aweme, key: String, scene: String, entrance: String, extra: String) {
        AppLogger.post(
            AwemeShareEventTask(
                aweme,
                entrance,
                key,
                scene,
                extra
            )
        )
    }

    @JvmStatic
    fun sendShareInfoEvent(shareType: String, scene: String, entrance: String, action: String) {
        AppLogger.post(
            ShareEventTask(
                shareType,
                scene,
                entrance,
                action
            )
        )
    }

    @JvmStatic
    fun updateShareText(text: String?, scene: String?, entrance: String?) {
        // Passes three values with a trailing 2, while sendShareAction passes four values with a
        // trailing 1 to the same task type.
        AppLogger.post(
            InviteCardActions(
                text,
                scene,
                entrance,
                2
            )
        )
    }

    @JvmStatic
    fun showTipEndToast() {
        AppLogger.post(ArrayLookupA.get(565))
    }

    @JvmStatic
    fun sendShareAction(
        shareType: String,
        scene: String,
        entrance: String,
        action: String
    ) {
        AppLogger.post(
            InviteCardActions(
                shareType,
                scene,
                entrance,
                action,
                1
            )
        )
    }



    @JvmStatic
    fun updateShareButtonText() {
        AppLogger.post(ArrayLookupA.get(564))
    }
}
