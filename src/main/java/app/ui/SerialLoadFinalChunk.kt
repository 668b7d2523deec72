/*
 * Waits for a timeout read from the response's page info, then calls finishSerialLoad for the
 * plugin on the main dispatcher. ComponentsResponseTask launches it as the plugin's parentJob, so
 * cancelling that job during the delay stops the finish.
 */
package app.ui

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.slash.data.SlashLoadTimeMs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun SerialLoadPlugin.runFinalChunk(
    response: PoiResponseWrapper
) {
    TraceLogger.begin("SlashSerialLoadPlugin@753b.onFinalChunk$2")

    val typeToken = object : TypeToken<SlashLoadTimeMs>() {}
    val delayConfig = (response.pageInfo?.data as? JsonObject)?.let { jsonObject ->
        val element = jsonObject.getAsJsonObject()["serial_load_components_time_out_ms"]
        if (element != null) {
            try {
                val theType = typeToken.type ?: (object : TypeToken<SlashLoadTimeMs>() {}).type
                val gson = JsonParseHelper.getJsonParseGson()
                gson.fromJsonElement<SlashLoadTimeMs>(element, theType)
            } catch (e: Exception) {
                // 解析失败时使用默认超时
                null
            }
        } else {
            null
        }
    }

    // A missing key, data that is not an object, or a parse failure each give null, so the wait
    // falls back to 6000 ms.
    val delayMs = delayConfig?.androidTimeMs ?: 6000
    delay(delayMs.toLong())

    withContext(Dispatchers.Main) {
        finishSerialLoad(this@runFinalChunk)
    }

    TraceLogger.end("SlashSerialLoadPlugin@753b.onFinalChunk$2")
}
