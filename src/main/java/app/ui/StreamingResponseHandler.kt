/*
 * Consumes a streamed network response on the calling thread. It buffers the whole body and, when
 * chunking is on, also forwards each read as a chunk event. It then posts the decoded result to
 * the main thread through ChunkDeliveryTask. The body is decoded as base64, PiperData or JSON,
 * depending on the encoding argument and the host network dependency. Failures are posted to the
 * listener on the main handler instead of being thrown, and once reading has begun the response
 * and both streams are released in finally.
 */
package app.ui

import Y.ARunnableS36S1100000_33
import Y.ARunnableS99S0200000_33
import android.util.Base64
import com.zenlafen.react.bridge.PiperData
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import org.json.JSONObject

class StreamingResponseHandler(
    private val chunkInfo: ChunkConfig2?,
    private val eventListener: BridgeEventListener3?,
    private val encoding: String,
    private val bridge: XRequestBridge,
    private val listener: NetResultListener,
    private val metrics: Map<String, Long>
) : ResultConsumer4 {

    override fun onResult(bp: NetworkResponse4) {
        val str = bp.message()
        // Prefers the response message; when it is empty, falls back to a non-empty exception
        // message, otherwise null.
        val msg: String? = if (str.isEmpty()) {
            bp.exception()?.message?.takeIf { it.isNotEmpty() }
        } else {
            str
        }
        val inputStream = bp.stream()
        // Without a body stream nothing is read; the listener is notified on the main handler and
        // the method returns early.
        if (inputStream == null) {
            ViewUtils5.postRunnable(
                MainHandler3.get(),
                ARunnableS36S1100000_33(listener, msg, 9)
            )
            return
        }
        val statusCode = bp.resultCode.element
        val finalHeaders = bp.headers
        val chunkId = bp.chunkId.element
        var readerStream: BufferedInputStream? = null
        var byteArrayOutputStream: ByteArrayOutputStream? = null
        try {
            readerStream = BufferedInputStream(inputStream)
            byteArrayOutputStream = ByteArrayOutputStream()
            val buffer = ByteArray(4096)
            while (true) {
                val read = readerStream.read(buffer)
                if (read == -1) {
                    break
                }
                byteArrayOutputStream.write(buffer, 0, read)
                // When chunking is on, each read is sent as a state 1 event carrying only the
                // bytes just read, base64-encoded; for example, a 100-byte read sends 100 bytes
                // even though the buffer holds 4096.
                chunkInfo?.apply {
                    if (useChunk) {
                        eventListener?.onEvent(
                            JsonResult2(
                                JSONObject().apply {
                                    put("response",
                                        Base64.encodeToString(buffer, 0, read, Base64.NO_WRAP)
                                    )
                                    put("state", 1)
                                    put("chunkId", requestChunkId)
                                }
                            ),
                            "x.requestChunkResult"
                        )
                    }
                }
            }
            // The full accumulated body is decoded once, after the end of the stream.
            var data: Any? = null
            val isPiper = BooleanHolder()
            if (encoding == "base64") {
                data =
                    Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
            } else {
                var useJsc = false
                BaseHostDependencies.instance?.networkDepend?.apply {
                    if (usePiperData(bridge.context)) {
                        data = PiperData.LIZIZ(
                            String(byteArrayOutputStream.toByteArray(), Charsets.UTF_8)
                        )
                        isPiper.element = true
                        useJsc = true
                    }
                }
                // Without PiperData, the body is parsed as a JSON object; text that is not valid
                // JSON is sent as base64 instead, so data is never left null on this path.
                if (!useJsc) {
                    data = try {
                        JSONObject(
                            String(byteArrayOutputStream.toByteArray(), Charsets.UTF_8)
                        )
                    } catch (xe: Exception) {
                        Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
                    }
                }
            }
            // A state 0 event with the same chunkId marks the end of the chunk stream and is sent
            // before the final result is posted.
            chunkInfo?.apply {
                if (useChunk) {
                    eventListener?.onEvent(
                        JsonResult2(JSONObject().apply {
                            put("state", 0)
                            put("chunkId", requestChunkId)
                        }),
                        "x.requestChunkResult"
                    )
                }
            }
            ViewUtils5.postRunnable(
                MainHandler3.get(),
                ChunkDeliveryTask(
                    listener = listener,
                    statusCode = statusCode,
                    headers = finalHeaders,
                    chunkId = chunkId,
                    data = data,
                    encoding = encoding,
                    metrics = metrics,
                    isPiper = isPiper
                )
            )
        } catch (xe: Exception) {
            // Read or decode failures go to the listener on the main handler instead of
            // propagating to the caller.
            ViewUtils5.postRunnable(
                MainHandler3.get(),
                ARunnableS99S0200000_33(listener, xe, 23)
            )
        } finally {
            try {
                bp.release()
                readerStream?.close()
                byteArrayOutputStream?.close()
            } catch (e: IOException) {
                ViewUtils5.logError(e)
            }
        }
    }
}
