/*
 * Base for array features; each one uses the shared namespace, is enabled unless overridden, and
 * accepts only type "seq" in any case, while getSeq may throw JSONException to its caller.
 */
package app.ui

import java.util.Locale

import org.json.JSONArray
import org.json.JSONException

abstract class SeqFeatureBase : FeatureSpec {
    @Throws(JSONException::class)
    abstract fun getSeq(): JSONArray

    override fun getNamespace(): String {
        return "global_live_basic_native"
    }

    override fun isEnable(): Boolean {
        return true
    }

    final override fun isSupportedType(paramString: String): Boolean {
        return paramString.lowercase(Locale.ROOT) == "seq"
    }
}
