/*
 * Handles "saveFile", where tempFilePath is required and filePath is optional. Both go to the file
 * manager's saveFile with a callback, built from host and requestId, that expects a string result.
 */
package app.ui

import java.util.Collections
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS130S0101000_29
import org.json.JSONObject

internal class SaveFileHandler(host: FsBridge) :
    FunctionReferenceBase(2, host, FsBridge::class.java, "saveFile", "saveFile(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val p1 = p1 as JSONObject
        val requestId = (p2 as Number).toInt()
        val host = receiver as FsBridge
        val tempFileOption = FsBridge.pickStringOption(Collections.singletonList("tempFilePath"), p1)
        val hasTempFile = tempFileOption.first
        val tempFileValue = tempFileOption.second
        // Without a found, non-null tempFilePath, the request skips straight to
        // host.closeFd(requestId, true) at the end.
        if (hasTempFile && tempFileValue != null) {
            val filePathValue: String?
            if (p1.has("filePath")) {
                val filePathOption = FsBridge.pickStringOption(Collections.singletonList("filePath"), p1)
                val hasFilePath = filePathOption.first
                filePathValue = filePathOption.second
                if (!hasFilePath || filePathValue == null) {
                    return host.closeFd(requestId, true)
                }
            } else {
                filePathValue = null
            }
            host.host.getFileManager()
                .saveFile(tempFileValue, filePathValue, (AwS130S0101000_29(host,
                    requestId,
                    28) as Function1<in Result<String?>?, Unit?>)!!)
            return JSResponse.SUCCESS_RESULT
        }
        return host.closeFd(requestId, true)
    }
}
