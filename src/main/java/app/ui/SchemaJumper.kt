/*
 * Opens a jump target from a WaistJumpSchema and merges tracking parameters from the entry params
 * and the dialog data. openSchema acts only when the component exists, has a positive schemaType
 * and has a non-null schema. Types 1 and 2 take the same path, and any other type does nothing.
 * initializeScreenParameters builds the parameter map and routes straight to the schema string
 * through SchemaRouter.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.WaistJumpSchema
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter

object SchemaJumper {
    
    fun openSchema(
        component: WaistJumpSchema?,
        schemaData: DialogData2?,
        context: Context,
        pdpEnterParam: IPdpStarter.PdpEnterParam?,
    ) {
        if (component != null && component.schemaType > 0 && component.schema != null) {
            when (component.schemaType) {
                1  -> {
                    initializeScreenParameters(pdpEnterParam, schemaData, 
                        targetUrl = component.schema, 
                        context = context
                    )
                }
                2  -> {
                    initializeScreenParameters(pdpEnterParam, schemaData,
                        targetUrl = component.schema, 
                        context = context
                    )
                }
                else -> {}
            }
        }
    }

    private fun initializeScreenParameters(
        param: IPdpStarter.PdpEnterParam?,
        data: DialogData2?,
        targetUrl: String,
        context: Context
    ) {
        // LinkedHashMap keeps insertion order, and a later put overwrites an earlier one. Entry
        // trackParams go in first, then dialog fields, then the fixed keys, so the fixed keys
        // always win.
        val initParams: MutableMap<String, Any> = LinkedHashMap<String, Any>()
        param?.trackParams?.let {
            initParams.putAll(it)
        }

        // Null values are dropped, and a key named trackParams is skipped, so collected data
        // cannot add that key.
        FragmentTrackParams.collect(data).forEach { (key, value) ->
            value?.let {
                if (key != "trackParams") initParams.put(key, it)
            }
        }
        
        initParams.run {
            put("previous_page", "product_detail")
            // These are two separate currentTimeMillis calls, so the two times can differ by a
            // millisecond.
            put("start_click_time", System.currentTimeMillis())
            put("init_time", System.currentTimeMillis())
        }
        // The whole merged map travels under the single key trackParams.
        SchemaRouter.buildRoute(
            context,
            targetUrl,
            mapOf("trackParams" to initParams),
            false
        ).open()
    }
}
