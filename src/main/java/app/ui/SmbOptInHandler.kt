/*
 * Turns a /smb_optin deep link into a request to open the plus opt-in page. After the base handler
 * runs, every query parameter is copied into a map. anchor_id, sec_anc_id and show_entrance are
 * lifted from that map into the page parameters, and the full map goes along as otherParams.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams

/**
 * 处理opt-in页面跳转
 * smb_optin
 */
class SmbOptInHandler : DeepLinkHandler() {

    override fun getSchemaParams(): List<SchemaParam> {
        return emptyList()
    }

    override fun canHandle(uri: Uri): Boolean {
        return uri.path == "/smb_optin"
    }

    override fun handle(
        context: Context,
        schemaRequest: SchemaRequest,
        handlerParams: Map<String, String>?,
    ): Boolean {
        super.handle(context, schemaRequest, handlerParams)
        val uri = schemaRequest.uri ?: return false
        val otherParams = hashMapOf<String, String>().apply {
            // Null parameter values are stored as empty strings, so the map holds only non-null
            // values.
            uri.queryParameterNames.forEach { put(it, uri.getQueryParameter(it) ?: "") }
        }
        val service = getService(IPcsService::class.java)
        // A key absent from the query, such as sec_anc_id in ?anchor_id=5, yields an empty string
        // for that field.
        val pageParams = PcsServicePlusOptinPageParams(
            anchorId = otherParams["anchor_id"] ?: "",
            secAncId = otherParams["sec_anc_id"] ?: "",
            showEntrance = otherParams["show_entrance"] ?: "",
            otherParams = otherParams,
        )

        service.businessService().openPlusOptinPage(context, pageParams)
        // Returns true once the page is requested. Only a missing URI makes this handler return
        // false.
        return true
    }
}
