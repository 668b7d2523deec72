/*
 * Handles /service/form links by gathering anchor, room, SKU and title values from the query.
 * Where ids are missing it falls back to the logged-in live user, and it builds one
 * PinCardFormSendAction from these values. With a usable sku_schema, it fills in a missing avatar
 * and title and opens that schema. Without one, FormFetcher obtains a form schema for the anchor
 * and room and hands it to the action through FormSchemaExtractor.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.user.IHostPad
import java.util.Collections

class ServiceFormHandler : BaseSchemaHandler() {
    override fun getParams(): MutableList<SchemaParam> {
        return Collections.emptyList()
    }

    override fun canHandle(uri: Uri): Boolean {
        val path = uri.path
        return path == "/service/form"
    }

    override fun handle(
        context: Context,
        schemaRequest: SchemaRequest,
        params: MutableMap<String?, String?>?
    ): Boolean {
        super.handle(context, schemaRequest, params)
        val uri = schemaRequest.uri ?: return false

        val user = UserService.getInstance()
            .user()
            ?.getLiveUser()

        var showEntrance = uri.getQueryParameter("show_entrance") ?: ""
        var title = ""
        val anchorIdStr = uri.getQueryParameter("anchor_id")
        // If anchor_id is absent or parseLongOrNull rejects it, the live user's id is used
        // instead, or -1 when there is no user.
        val anchorId = anchorIdStr?.let { LongParser.parseLongOrNull(it) }
            ?: if (user != null) user.id else -1L
        var avatar = uri.getQueryParameter("avatar") ?: ""
        var secAnchorId = uri.getQueryParameter("sec_anchor_id")
        // A missing, "0" or blank sec_anchor_id is replaced by the user's secUid, or by an empty
        // string.
        if (secAnchorId == null || secAnchorId == "0" || secAnchorId.isBlank()) {
            secAnchorId = if (user != null) user.secUid ?: "" else ""
        }
        val roomIdStr = uri.getQueryParameter("room_id")
        val roomId = roomIdStr?.let { LongParser.parseLongOrNull(it) } ?: 0L
        var skuSchema = uri.getQueryParameter("sku_schema")
        // A blank sku_schema counts as missing and sends the flow to the fetch branch below.
        if (skuSchema == null || skuSchema.isBlank()) {
            skuSchema = null
        }
        // The back button shows unless the parameter is exactly "0"; an absent parameter means
        // true.
        val showBackButton = "0" != uri.getQueryParameter("show_back_button")
        val skuIdStr = uri.getQueryParameter("sku_id")
        val skuId = if (skuIdStr != null) LongParser.parseLongOrNull(skuIdStr) else null
        val titleParam = uri.getQueryParameter("title")
        if (titleParam != null) {
            title = titleParam
        }
        // Because of the anchorId fallback, a link without anchor_id and a logged-in user with id
        // 42 give anchorId 42, so isSelf is true.
        val isSelf = user != null && anchorId == user.id
        if (skuSchema != null) {
            val skuUri = Uri.parse(skuSchema)
            if (skuUri != null) {
                val builder = skuUri.buildUpon()
                val avatarInSchema = skuUri.getQueryParameter("avatar")
                // The avatar and title from this link are added only where the SKU schema lacks
                // them or has them empty, so the schema's own values win.
                if (avatarInSchema == null || avatarInSchema.isEmpty()) {
                    builder.appendQueryParameter("avatar", avatar)
                }
                val titleInSchema = skuUri.getQueryParameter("title")
                if (titleInSchema == null || titleInSchema.isEmpty()) {
                    builder.appendQueryParameter("title", title)
                }
                skuSchema = builder.build().toString()
            }
        }

        val invoker = PinCardFormSendAction(
            showEntrance, showBackButton,
            anchorId, secAnchorId, roomId, skuId
        )

        if (skuSchema == null) {
            // No SKU schema given: fetch the form schema first, then open it
            FormFetcher.fetch(
                ServicePlusPreviewLoader(
                    ServicePlusPreviewRepository()
                ),
                secAnchorId,
                roomId.toString(),
                isSelf,
                FormSchemaExtractor(invoker),
                EmptyPinCardCallback()
            )
        } else {
            // SKU schemas that are not Lynx popups go straight to the send action. Lynx popups are
            // opened through the same q11() switch as in the revamp handler.
            if (!PcsLinkUtils.isLynxPopupSchema(skuSchema)) {
                invoker.invoke(skuSchema)
            } else if (ServiceLocator.getService(IHostPad::class.java).q11()) {
                ServiceLocator.getService(IActionHandlerService::class.java)
                    .handle(context, skuSchema)
            } else {
                ServiceLocator.getService(IHostAction::class.java)
                    .handleSchema(context, skuSchema, Bundle())
            }
        }
        return true
    }
}
