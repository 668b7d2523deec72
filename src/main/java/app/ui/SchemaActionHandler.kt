/*
 * Handles an action by parsing its extra JSON into a schema model, then opening the router URL
 * with every param attached.
 */
package app.ui

import android.content.Context
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.tiktok.tuc.model.TUCActionData
import com.ss.android.ugc.tiktok.tuc.platform.handler.SchemaModel

class SchemaActionHandler : TucActionHandler {
    override fun handle(
        context: Context,
        data: TUCActionData,
        callback: (Boolean, ActionResult?) -> Unit
    ) {
        // Any parse failure yields null, so bad JSON just skips navigation.
        val schemaModel = try {
            JsonHelper.fromJson(data.extra, SchemaModel::class.java)
        } catch (e: Throwable) {
            null
        }
        if (schemaModel != null) {
            schemaModel.url?.let { url ->
                val route = SmartRouter.buildRoute(context, url)
                val param = schemaModel.param
                if (param != null) {
                    for ((key, value) in param) {
                        route.withParam(key, value)
                    }
                }
                route.open()
            }
        }
        // The callback always reports true, even when parsing fails or no URL is present.
        callback(true, null)
    }
}
