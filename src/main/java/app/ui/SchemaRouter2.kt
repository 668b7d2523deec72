/*
 * Resolves a SchemaHandler for a schema string. When the setting flag is nonzero, the first call
 * finds the shared map empty and fills it from the handler maps of every ISchemaHandlerService. A
 * schema carrying skip_interception=1 gets a SkipSchemaHandler. Otherwise the action from the
 * settings entry whose prefix matches the schema is looked up. When the flag is 0, that lookup
 * goes through the pluggable service; otherwise it uses the cached map.
 */
package app.ui

import android.text.TextUtils

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.lynx.core.communicate.schemas.ISchemaHandlerService
import com.ss.android.ugc.aweme.search.lynx.core.communicate.schemas.config.SearchCustomizedSchemaSettings

object SchemaRouter2 {
    /**
     * Filled lazily and never cleared; shared by every caller of resolveHandler.
     */
    @JvmField
    val schemaHandlers = HashMap<String, SchemaHandler>()

    @JvmStatic
    fun resolveHandler(schema: String?): SchemaHandler? {
        // Loading retries on each call while the map stays empty, for example when every service
        // returns a null map.
        if (LazySetting5184.lazyValue.value != 0 && schemaHandlers.size == 0) {
            val handlers =
                ServiceManager.get().getServices(ISchemaHandlerService::class.java)
            for (service in handlers) {
                val map = service.getSchemaHandlerMap()
                if (null != map) {
                    schemaHandlers.putAll(map)
                }
            }
        }
        // A null or empty schema returns null, but only after the handler map has been loaded.
        if (TextUtils.isEmpty(schema)) {
            return null
        }

        // "skip_interception=1" bypasses every customized handler
        if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                UriProtector.parse(schema!!),
                "skip_interception"
            ).equals("1")
        ) {
            return SkipSchemaHandler()
        }

        val schemaList = SettingsManager.getInstance()
            .getSetting(
                "search_customized_schema",
                SearchCustomizedSchemaSettings.SchemaList::class.java,
                null
            )
        // The action of the first configured schema whose prefix matches
        val action =
            (schemaList as SearchCustomizedSchemaSettings.SchemaList?)?.schemaList?.let { list ->
                val filtered = ArrayList<SearchCustomizedSchemaSettings.Schema>()
                for (item in list) {
                    // ignoreCase is false, so the prefix must match case exactly.
                    if (schema.startsWith(item.schemaPrefix, false)) {
                        filtered.add(item)
                    }
                }
                // A missing settings list, or no matching prefix, leaves action null.
                if (filtered.isNotEmpty()) ListProtector.get(filtered, 0).action else null
            }

        return if (LazySetting5184.lazyValue.value == 0) {
            pluggableSpi(
                ISchemaHandlerService::class.java
            )?.getSchemaHandler(action)
        } else if (!schemaHandlers.containsKey(action)) {
            // An action that is not a key in the map yields no handler; this includes a null
            // action, unless a null key was loaded.
            null
        } else {
            schemaHandlers[action]
        }
    }
}
