/*
 * Shared helpers for sticker interactions: logging click events, opening comment detail and POI
 * pages through SmartRouter, and showing popups and toasts. showPopup keeps at most one live popup
 * per key in popupMap, which each popup's dismiss callback clears. Most routing helpers log their
 * event first and then open the route.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.bytedance.router.SmartRouter
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * 通用工具类：封装了气泡展示、埋点、跳转等多个重复逻辑
 */
object StickerUtils {
    /**
     * Maps a bubble key to its current popup. Values are weak references, so the map does not keep
     * popups alive on its own.
     */
    val popupMap: WeakHashMap<Int, WeakReference<Popup>> = WeakHashMap()

    /**
     * 获取回复对应的视频id，失败时为空字符串
     */
    fun getAwemeIdString(shareParams: ShareParams?): String {
        // A null shareParams, a null replyStruct or an awemeId of 0 all give "". For example,
        // awemeId 123 gives "123".
        if (shareParams == null) {
            return ""
        }
        return shareParams.replyStruct?.takeIf { it.awemeId != 0L }?.awemeId?.toString() ?: ""
    }

    /**
     * 上报贴纸点击事件
     */
    fun reportStickerClick(
            poweredBy: String?,
            ngoName: String?,
            fundraiserId: String?,
            shareParams: ShareParams?
    ) {
        // Fixed to sticker_type "donation"; every enterInfo field becomes null when shareParams or
        // enterInfo is null.
        EventTracker.trackEvent("sticker_click", EventsBuilder()
                .addParam("group_id", shareParams?.enterInfo?.groupId)
                .addParam("author_id", shareParams?.enterInfo?.authorId)
                .addParam("log_pb", shareParams?.enterInfo?.logPb)
                .addParam("enter_from", shareParams?.enterInfo?.enterFrom)
                .addParam("powered_by", poweredBy)
                .addParam("ngo_name", ngoName)
                .addParam("sticker_type", "donation")
                .addParam("fundraiser_id", fundraiserId)
                .eventParams)
    }

    /**
     * Reports 0 when the id is present and 1 when it is not, so the average gives the failure
     * rate. Any exception from the reporter is logged, not thrown.
     */
    fun reportAwemeIdIssue(hasAwemeId: Boolean) {
        try {
            //上报awemeId无效率
            ReportManager.onEvent("stcker_awemeid_issue_error_rate", if (hasAwemeId) 0 else 1, null)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }

    fun openCommentDetail(activity: HostActivity, shareParams: ShareParams?) {
        // The click event is logged before any routing, even when there is nothing to open.
        EventTracker.trackEvent("sticker_toast_click", EventsBuilder()
                .addParam("group_id", shareParams?.enterInfo?.groupId)
                .addParam("author_id", shareParams?.enterInfo?.authorId)
                .addParam("log_pb", shareParams?.enterInfo?.logPb)
                .addParam("enter_from", shareParams?.enterInfo?.enterFrom)
                .addParam("reply_comment_id",
                        if (shareParams?.replyStruct != null && shareParams.replyStruct!!.commentId == 0L) {
                            ""
                        } else {
                            // When replyStruct is null, this is null and toString() gives "null".
                            // A commentId of 0 gives "" instead.
                            shareParams?.replyStruct?.commentId
                        }.toString()
                )
                .addParam("to_group_id", getAwemeIdString(shareParams))
                .addParam("reply_user_id", shareParams?.replyUserId ?: "")
                .addParam("target", "see_comments")
                .addParam("sticker_type", "comment_reply")
                .eventParams
        )

        // Only a present replyStruct leads to navigation; otherwise the issue is reported as
        // missing.
        if (shareParams != null && shareParams.replyStruct != null) {
            // Zero ids become "", in the same way as getAwemeIdString.
            val awemeId = shareParams.replyStruct?.takeIf { it.awemeId != 0L }?.awemeId?.toString()
                    ?: ""
            val commentId = shareParams.replyStruct?.takeIf { it.commentId != 0L }?.commentId
                    ?.toString() ?: ""
            val aliasCommentId = shareParams.replyStruct?.takeIf { it.aliasCommentId != 0L }
                    ?.aliasCommentId?.toString() ?: ""
            // cid joins both ids with a comma. For example, commentId 5 and aliasCommentId 0 give
            // "5,".
            SmartRouter.buildRoute(activity, "aweme://aweme/detail/")
                    .withParam("id", awemeId)
                    .withParam("refer", "click_comment_bubble")
                    .withParam("cid", "$commentId,$aliasCommentId")
                    .withParam("video_from", shareParams.enterInfo?.enterFrom ?: "")
                    .withParam("last_group_id", shareParams.enterInfo?.groupId)
                    .open()
            // Counts as valid only when both awemeId and commentId are non-empty.
            reportAwemeIdIssue(
                    TextUtils.isEmpty(awemeId).not() && TextUtils.isEmpty(commentId).not())
        } else {
            reportAwemeIdIssue(false)
        }
    }

    fun reportFavoriteClick(shareParams: ShareParams?, type: Int) {
        // The target is "add_to_favorites" only for type 1; any other value is logged as a
        // removal.
        EventTracker.trackEvent("sticker_toast_click", EventsBuilder()
                .addParam("group_id", shareParams?.enterInfo?.groupId)
                .addParam("author_id", shareParams?.enterInfo?.authorId)
                .addParam("log_pb", shareParams?.enterInfo?.logPb)
                .addParam("enter_from", shareParams?.enterInfo?.enterFrom)
                .addParam("to_group_id", getAwemeIdString(shareParams))
                .addParam("reply_comment_id",
                        if (shareParams?.replyStruct != null && shareParams.replyStruct!!.commentId == 0L) {
                            ""
                        } else {
                            shareParams?.replyStruct?.commentId
                        }.toString()
                )
                .addParam("reply_user_id", shareParams?.replyUserId ?: "")
                .addParam("target",
                        if (type == 1) "add_to_favorites" else "remove_from_favorites"
                )
                .addParam("sticker_type", "comment_reply")
                .eventParams
        )
    }

    fun openPoiSticker(context: Context, sticker: InteractStickerStruct, shareParams: ShareParams?) {
        val params = EventsBuilder()
        // Base parameters are set first; entries from the sticker's attr and poi_id are added on
        // top.
        params.addParam("group_id", shareParams?.enterInfo?.groupId)
                .addParam("author_id", shareParams?.enterInfo?.authorId)
                .addParam("log_pb", shareParams?.enterInfo?.logPb)
                .addParam("enter_from", shareParams?.enterInfo?.enterFrom)

        // A null or malformed attr string is ignored, and the event is still logged with the base
        // parameters.
        runCatching {
            val extra: HashMap<String, String>? = GsonHolder.getInstance().gson
                    .fromJson(sticker.attr, object : TypeToken<HashMap<String, String>>() {}.type)
            extra?.forEach {
                // Entries with an empty key or value are skipped.
                if (StringUtils.isNotEmpty(it.key) && StringUtils.isNotEmpty(it.value)) {
                    params.appendParam(it.key, it.value)
                }
            }
        }

        // poi_id is added only when the sticker has one.
        sticker.poiStickerStruct?.poiId?.let {
            params.appendParam("poi_id", it)
        }

        EventTracker.trackEvent("location_sticker_click", params.eventParams)
        try {
            // A missing poiStickerStruct throws here and ends in the catch below, so no page
            // opens.
            val poiId = sticker.poiStickerStruct!!.poiId
            val isSameUser = (ServiceLocator.getAccountUserService() as AccountUserServiceImpl)
                    .isSameUser(shareParams?.user?.uid)
            // The detail page opens only when the POI service reports empty and is either
            // unavailable or the sticker's user is the current account; all other cases open the
            // map.
            if ((!PoiServiceHolder.getPoiService().isPoiAvailable() || isSameUser)
                    && PoiServiceHolder.getPoiService().isPoiEmpty()) {
                val route = SmartRouter.buildRoute(context, "aweme://poi/detail")
                route.withParam("poi_id", poiId)
                route.withParam("enter_from", shareParams?.enterInfo?.enterFrom)
                route.withParam("enter_method", "click_sticker")
                // routePoi receives the route before open(), with an empty key when none is given.
                PoiServiceHolder.getPoiService().routePoi(route, context, shareParams?.poiKey ?: "")
                route.open()
            } else {
                val route = SmartRouter.buildRoute(context, "//poi/map")
                route.withParam("poi_id", poiId)
                route.withParam("enter_from", shareParams?.enterInfo?.enterFrom)
                route.open()
            }
        } catch (e: Exception) {
            // Any failure while routing is logged, not thrown.
            ExceptionLogger.logException(e)
        }
    }

    fun showPopup(activity: HostActivity, params: BubbleParams, block: (PopupBuilder) -> BasePopupBuilder) {
        // Dismisses any popup still shown for the same key, so a key has at most one visible
        // popup.
        popupMap.run {
            if (containsKey(params.key)) {
                get(params.key)?.get()?.dismiss()
            }
        }

        val builder = PopupBuilder(activity).apply {
            this.config.position = PopupPosition.TOP
            this.config.offset = params.offset
            this.setLocation(params.point.x.toInt(), params.point.y.toInt())
            // Clears the key on dismiss, so a later lookup does not find a closed popup.
            this.onDismiss = {
                popupMap.remove(params.key)
            }
        }
        // block can change the builder; the handler passes it through unchanged.
        val popup = block(builder).build()

        // Runs before show(), so holders such as StickerActionProvider's already hold the popup
        // when it appears.
        params.onCreated(popup)

        popupMap[params.key] = WeakReference(popup)

        val dismissListener = DismissListener(popup)
        popup.setOnDismissListener(DismissListenerWrapper(dismissListener))
        // Registered under the activity's hash code, so configuration changes in that activity
        // reach the dismiss listener.
        ConfigurationObserverRegistry.addObserverForHash(activity.hashCode(), dismissListener)

        popup.show()
    }

    fun showToast(msgId: Int, duration: Int, gravity: Int, activity: HostActivity) {
        // A duration of 0 shows the toast with the builder's own gravity and duration; gravity is
        // applied only when duration is non-zero.
        if (duration != 0) {
            ToastBuilder(activity).run {
                setText(activity.getString(msgId))
                setGravity(gravity)
                setDuration(duration)
                show()
            }
        } else {
            ToastBuilder(activity).run {
                setText(activity.getString(msgId))
                show()
            }
        }
    }
}
