/*
 * Renders a dynamic card from this ByteString into a wrap-content FrameLayout scaled to 0.7 for
 * the share-to-user sheet. It passes the contact's uid and forwards card events to the sheet.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.internalshare.impl.sharetouser.ShareToUserSheet
import okio.ByteString

internal object ShareToUserCardBinder {
    suspend fun ByteString.bind(contact: IMContact?, sheet: ShareToUserSheet): View {
        TraceLogger.begin("ShareToUserSheet@b46a.bind\$1")
        val layout = FrameLayout(AppContextHolder.getContext())
        ViewLayoutHelper.setLayoutParams(layout, FrameLayout.LayoutParams(-2, -2))
        // Card clicks are disabled, and the transform origin follows layout direction, right top
        // for RTL locales and left top otherwise, so the scaled card stays anchored to the leading
        // edge; a null contact passes an empty uid.
        val render = DynamicCardServiceHolder.service.value.render(
            layout,
            this@bind,
            contact?.uid ?: "",
            0.7f.toFloat(),
            mapOf(
                Pair("biz_container_type", "share_panel"),
                Pair("disable_card_click", true),
                Pair("transform_scale", 0.7f.toFloat()),
                Pair(
                    "transform_origin",
                    (if (LayoutDirectionUtils.isLocaleRtl()) "right top" else "left top")
                )
            ),
            mapOf(Pair("im_chat_youthful_design_experiment", FeatureFlags89.getYouthfulDesign())),
            { },
            { sheet.onCardEvent(it) }
        )
        TraceLogger.end("ShareToUserSheet@b46a.bind\$1")
        return render
    }
}
