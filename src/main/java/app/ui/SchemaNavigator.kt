/*
 * Opens a jump target much like SchemaJumper, but the route URL comes from the router's buildUrl
 * rather than from the schema string. Parameter names do not match their types. component holds
 * the dialog data and schemaData the entry params. pdpEnterParam holds the jump schema, which
 * gates the call: it must be non-null with a positive schemaType and a non-null schema. Types 1
 * and 2 are handled alike, and other types do nothing.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.WaistJumpSchema
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter

/**
 * The constructor parameter is copied into the public router property, which supplies the URL for
 * every route.
 */
class SchemaNavigator(router: BcmParamsProvider) {

    val router: BcmParamsProvider = router
    fun openSchema(
        component: DialogData2?,
        schemaData: IPdpStarter.PdpEnterParam?,
        context: Context,
        pdpEnterParam: WaistJumpSchema?,
        targetUrl: String,
        sourceSchema: String,
    ) {

        if (pdpEnterParam != null && pdpEnterParam.schemaType > 0 && pdpEnterParam.schema != null) {
            when (pdpEnterParam.schemaType) {
                1  -> {
                    // The argument order maps targetUrl to type, sourceSchema to fromType and the
                    // schema string to sourceId.
                    initializeScreenParameters(
                        schemaData,
                        component,
                        targetUrl,
                        sourceSchema,
                        pdpEnterParam.schema,
                        context
                    )
                }
                2  -> {
                    initializeScreenParameters(
                        schemaData,
                        component,
                        targetUrl,
                        sourceSchema,
                        pdpEnterParam.schema,
                        context
                    )
                }
                else -> {}
            }
        }
    }

    private fun initializeScreenParameters(
        param: IPdpStarter.PdpEnterParam?,
        data: DialogData2?,
        type: String,
        fromType: String,
        sourceId: String?,
        context: Context
    ) {
        // Merges entry trackParams first, then non-null dialog fields other than trackParams, then
        // the fixed keys. Each put overwrites any earlier value with the same key.
        val initParams: MutableMap<String, Any> = LinkedHashMap<String, Any>()
        param?.trackParams?.let {
            initParams.putAll(it)
        }

        FragmentTrackParams.collect(data).forEach { (key, value) ->
            value?.let {
                if (key != "trackParams") initParams.put(key, it)
            }
        }

        initParams.run {
            // previous_page takes the caller's targetUrl argument here instead of a fixed page
            // name.
            put("previous_page", type)
            put("start_click_time", System.currentTimeMillis())
            put("init_time", System.currentTimeMillis())
        }
        // buildUrl receives fromType, the schema string and a null third argument. The URL it
        // returns, not the schema, is what gets opened.
        SchemaRouter.buildRoute(
            context,
            router.buildUrl(fromType, sourceId, null),
            mapOf("trackParams" to initParams),
            false
        ).open()
    }
}
