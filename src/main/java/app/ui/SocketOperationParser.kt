/*
 * Parses an operateSocket request into an OperateSocketParamModel, runs it against the
 * SocketCallback manager, and wraps the outcome in ResultWrapper10. Send and close both first ask
 * onSocketOpen whether the task exists. Send then needs the one-argument onSocketClose to return
 * true. It extracts a string or byte payload and hands it to the three-argument onSocketClose.
 * Close passes the optional code and reason to onSocketError, and each failed check returns its
 * own error code.
 */
package app.ui

import android.util.Base64
import org.json.JSONObject

class SocketOperationParser(
    private val manager: SocketCallback
) {

    fun parseSocketOperation(param: JSONObject): ResultWrapper10 {
        // A missing or non-numeric id becomes 0.
        val socketTaskId = param.optInt("socketTaskId", 0)
        // The key "oprationType" is read only when "operationType" is absent or null.
        val operationTypeString = JsonFieldReader2.optStringOrNull(
            "operationType",
            param
        ) ?: JsonFieldReader2.optStringOrNull(
            "oprationType",
            param
        )

        // A missing value or any string other than "send" or "close" ends in unknownErrorResult.
        val operationType = when (operationTypeString) {
            "send" -> SocketEventType.SEND
            "close" -> SocketEventType.CLOSE
            else -> SocketEventType.UNKNOWN
        }
        val data = JsonFieldReader2.optStringOrNull(
            "data",
            param
        )
        val nativeBuffers = param.optJSONArray("__nativeBuffers__")
        // The value is compared after lowercasing; a missing or unrecognised type falls back to
        // STRING.
        val dataType = when (
            JsonFieldReader2.optStringOrNull(
                "dataType",
                param
            )?.lowercase()
        ) {
            ResponseType.ARRAYBUFFER.wireValue -> ResponseType.ARRAYBUFFER
            ResponseType.STRING.wireValue -> ResponseType.STRING
            else -> ResponseType.STRING
        }

        // code is null only when the key is absent; a present but non-numeric value becomes 0
        // through optInt.
        val operateParams = OperateSocketParamModel(
            socketTaskId,
            operationType,
            data,
            nativeBuffers,
            dataType,
            if (param.has("code")) param.optInt("code") else null,
            JsonFieldReader2.optStringOrNull("reason", param)
        )

        return when (operateParams.operationType) {
            SocketEventType.SEND -> {
                // Existence is checked before open state, so a missing socket reports
                // SOCKET_NOT_EXIST rather than SOCKET_NOT_OPEN.
                if (!manager.onSocketOpen(operateParams.socketTaskId)) {
                    FailResultBuilder.failResult(
                        ResultCode9.SOCKET_NOT_EXIST.code,
                        "operateSocket",
                        "socket does not exist"
                    ).build()
                } else if (!manager.onSocketClose(operateParams.socketTaskId)) {
                    FailResultBuilder.failResult(
                        ResultCode9.SOCKET_NOT_OPEN.code,
                        "operateSocket",
                        "socket is not open"
                    ).build()
                } else {
                    val (string, byteArray) = when (operateParams.dataType) {
                        ResponseType.STRING -> {
                            operateParams.data to null
                        }

                        ResponseType.ARRAYBUFFER -> {
                            // Prefers the first native buffer's value when it is a ByteArray;
                            // otherwise it Base64-decodes data, and malformed Base64 becomes null
                            // instead of throwing.
                            val decodedBytes = operateParams.nativeBuffers
                                ?.optJSONObject(0)
                                ?.opt("value")
                                ?.let { it as? ByteArray }
                                ?: operateParams.data?.let { encodedData ->
                                    runCatching {
                                        Base64.decode(encodedData, Base64.DEFAULT)
                                    }.getOrNull()
                                }
                            null to decodedBytes
                        }
                    }

                    // Fails with INVALID_PARAM, e.g. a STRING send without data, or an array
                    // buffer send with no ByteArray buffer and no decodable data.
                    if (string == null && byteArray == null) {
                        FailResultBuilder.failResult(
                            ResultCode9.INVALID_PARAM.code,
                            "operateSocket",
                            "params data is required"
                        ).build()
                    } else {
                        val params = operateParams

                        // The three-argument onSocketClose receives the payload; true returns an
                        // ok result with the task id and "send", false returns SOCKET_SEND_FAIL.
                        if (manager.onSocketClose(params.socketTaskId, string, byteArray)) {
                            ApiResultFactory.ok(
                                "operateSocket",
                                JSONObject().apply {
                                    put("socketTaskId", params.socketTaskId)
                                    put("operationType", "send")
                                }
                            )
                        } else {
                            FailResultBuilder.failResult(
                                ResultCode9.SOCKET_SEND_FAIL.code,
                                "operateSocket",
                                "send fail"
                            ).build()
                        }
                    }
                }
            }

            SocketEventType.CLOSE -> {
                // Close needs only existence, not open state; code and reason may be null and are
                // passed on as they are.
                if (!manager.onSocketOpen(operateParams.socketTaskId)) {
                    FailResultBuilder.failResult(
                        ResultCode9.SOCKET_NOT_EXIST.code,
                        "operateSocket",
                        "socket does not exist"
                    ).build()
                } else if (manager.onSocketError(
                        operateParams.socketTaskId,
                        operateParams.code,
                        operateParams.reason
                    )
                ) {
                    val params = operateParams

                    ApiResultFactory.ok(
                        "operateSocket",
                        JSONObject().apply {
                            put("socketTaskId", params.socketTaskId)
                            put("operationType", "close")
                        }
                    )
                } else {
                    FailResultBuilder.failResult(
                        ResultCode9.SOCKET_CLOSE_FAIL.code,
                        "operateSocket",
                        "close fail"
                    ).build()
                }
            }

            SocketEventType.UNKNOWN -> {
                ApiResultFactory.unknownErrorResult("operateSocket")
            }
        }.let(::ResultWrapper10)
    }
}
