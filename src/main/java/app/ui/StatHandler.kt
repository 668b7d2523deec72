/*
 * Handles "stat" by reading path or filePath and an optional Boolean recursive. A recursive call
 * goes to the file manager's clearAllFiles with a callback holding the path and requestId; any
 * other call goes to readBytes with the path and a callback built from host and requestId.
 */
package app.ui

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS130S0101000_29
import kotlin.jvm.internal.AwS36S1101000_29
import org.json.JSONObject

class StatHandler(host: FsBridge) :
    FunctionReferenceBase(2, host, FsBridge::class.java, "stat", "stat(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val p1 = p1 as JSONObject
        val requestId = (p2 as Number).toInt()
        val host = receiver as FsBridge
        // pickStringOption is given both keys, so a value under either path or filePath can
        // satisfy the request.
        val pathOption = FsBridge.pickStringOption(ListUtils.asList("path", "filePath"), p1)
        val hasPath = pathOption.first
        val pathValue = pathOption.second
        if (hasPath && pathValue != null) {
            // When recursive is present it must be a real Boolean. For example, the string "true"
            // is rejected here, although optBoolean alone would read it as true.
            if (p1.has("recursive") && p1.opt("recursive") !is Boolean) {
                return host.closeFd(requestId, true)
            }
            val recursive = p1.optBoolean("recursive", false)
            if (recursive) {
                host.host.getFileManager()
                    .clearAllFiles(AwS36S1101000_29(host,
                        pathValue,
                        requestId,
                        2) as Function1<in FileOpCallbackData, Unit>)
            } else {
                host.host.getFileManager()
                    .readBytes(pathValue, (AwS130S0101000_29(host,
                        requestId,
                        29) as Function1<in Result<ByteArray?>?, Unit?>?)!!)
            }
            return JSResponse.SUCCESS_RESULT
        }
        return host.closeFd(requestId, true)
    }
}
