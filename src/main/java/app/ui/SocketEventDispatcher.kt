/*
 * Forwards socket lifecycle callbacks for one socket task to CreateSocketTaskApiHandler as named
 * events, each filling its own JSON payload.
 */
package app.ui

import org.json.JSONObject

class SocketEventDispatcher(
    private val eventEmitter: CreateSocketTaskApiHandler,
    private val socketTaskId: Int
) : ResultCallback82 {

    /**
     * HTTP-level failures surface as a "close" event, with errno as code and errMsg as reason.
     */
    override fun onHttpError(errno: Int, errMsg: String) {
        eventEmitter.emitSocketEvent(socketTaskId, "close") { event: JSONObject ->
            event.put("code", errno)
            event.put("reason", errMsg)
        }
    }

    /**
     * The method argument is reported as protocol and paramObj as profile.
     */
    override fun onOpen(headersObj: Headers3, method: String, paramObj: JSONObject) {
        eventEmitter.emitSocketEvent(socketTaskId, "open") { event: JSONObject ->
            event.put("header", headersObj.toHeaderValue())
            event.put("protocol", method)
            event.put("profile", paramObj)
        }
    }

    override fun onError(code: Int, reason: String) {
        eventEmitter.emitSocketEvent(socketTaskId, "error") { event: JSONObject ->
            event.put("errCode", code)
            event.put("errMsg", reason)
        }
    }

    /**
     * Each message event carries both the string data and the raw bytes.
     */
    override fun onMessage(data: String, bufferView: ByteArray) {
        eventEmitter.emitSocketEvent(socketTaskId, "message") { event: JSONObject ->
            event.put("data", data)
            event.put("buffer", bufferView)
        }
    }
}
