/*
 * Sends one chat message to the IM server and records the result in the local database, the
 * observers and a metrics event. `sendMessage` (the normal path) and
 * `retrySendMessageFromColdStart` (automatic resend) each check the conversation first. On a
 * failed check they go through `markMsgFailed` and `reportSendMetrics`; otherwise they hand off to
 * `doSendMessage`. `doSendMessage` builds the request, sends it over the channel or directly
 * through `awaitResponse`, sorts the errors, then sets the status, notifies observers, reports
 * metrics and writes the changed columns. A single `SendContext` tracker is passed through every
 * step to gather timings and codes. `retryRefreshConv` is shared state that limits
 * conversation-refresh resends to one extra send.
 */
package app.ui

import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.im.core.proto.Request
import com.bytedance.im.core.proto.RequestBody
import com.bytedance.im.core.proto.SendMessageRequestBody
import com.bytedance.im.core.proto.SendMessageResponseBody
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okio.ByteString

/**
 * Gets storage, conversation models, observers, options and loggers from the session, and sends
 * each request through the dispatcher.
 */
class SendMessageUseCase(
    val session: ConversationSession,
    val requestSender: ImRequestDispatcher
) {

    /**
     * Resolved once when the use case is built and used for the message, conversation and
     * local-ext DAOs.
     */
    val storeProvider = session.components().storage().provider()

    /**
     * Volatile so that a write from one coroutine is seen by the others. It is true only inside
     * the refresh-and-resend block of `doSendMessage`. While it is true, each request gets a
     * "retry: refresh_conv" header and a second conversation error does not start another refresh.
     * The flag is shared by every send on this instance.
     */
    @Volatile
    var retryRefreshConv: Boolean = false

    /**
     * A null value removes the key, so a field missing from this response cannot leave a value
     * from an earlier response in place. Any other value is stored through `toString`, so a check
     * code of 42L is stored as "42".
     */
    fun putLocalExt(message: ChatMessage, key: String, value: Any?) {
        if (value == null) {
            message.clearLocalExt(key)
            return
        }
        message.addLocalExt(key, value.toString())
    }

    /**
     * Wraps the callback-based `refreshFromServer` as a suspending call. It suspends until that
     * callback runs, then resumes with the same message instance, unchanged.
     */
    suspend fun refreshConversation(conv: Conversation, msgToSend: ChatMessage): ChatMessage =
        suspendCoroutine { continuation ->
            val listModel = session.components().conversations().listModel
            val conversationId = conv.conversationId
            // reloads the conversation from the server, then resumes with the message to send again
            listModel.refreshFromServer(
                CommandType.SEND_MESSAGE.value,
                { continuation.resume(msgToSend) },
                conversationId
            )
        }

    /**
     * Makes one request through the dispatcher, copies the log id, retry counts, status code and
     * server timings into the tracker and the message, and returns the send-message body. It
     * returns null when the response carries no body.
     */
    suspend fun awaitResponse(
        fetchReq: FetchRequest,
        msgToSend: ChatMessage,
        tracker: SendContext
    ): SendMessageResponseBody? {
        // The counters are reset before sending, so the counts copied into the tracker afterwards
        // cover only this request.
        fetchReq.retryTimeoutCount = 0
        fetchReq.retryServerErrorCount = 0
        val responseWrap = requestSender.send(fetchReq, false)
        // A missing log id becomes "", and the same value goes to the message's local ext and to
        // the metrics.
        val logId = responseWrap.response.log_id ?: ""
        msgToSend.localExt[LOG_ID] = logId
        tracker.metrics.logId = logId
        val response = responseWrap.response
        tracker.session.logger().info(
            "SendMsgTracker",
            "send message response received with msg uuid: ${msgToSend.uuid} seq id ${response?.sequence_id} log id ${response?.log_id}"
        )
        // The server-error retries are recorded as websocket retries and the timeout retries as
        // HTTP retries.
        tracker.wsRetryCount = fetchReq.retryServerErrorCount
        tracker.httpRetryCount = fetchReq.retryTimeoutCount
        // A missing status code counts as success, so a failure at this level shows only through
        // the returned body or a thrown error.
        tracker.metrics.serverStatusCode = response?.status_code ?: StatusCodes.SUCCESS
        tracker.metrics.requestArrivedTime = responseWrap.response.request_arrived_time ?: 0L
        tracker.metrics.serverExecutionEndTime = responseWrap.response.server_execution_end_time ?: 0L
        return responseWrap.response.body?.send_message_body
    }

    /**
     * Records the client error code, sets status 3, persists only the status by uuid, then
     * notifies observers on the main thread. The DB write comes first, so an observer that reads
     * the row sees the failed status.
     */
    suspend fun markMsgFailed(
        msgToSend: ChatMessage,
        errorCode: Int,
        tracker: SendContext
    ) {
        tracker.metrics.clientStatusCode = errorCode
        msgToSend.msgStatus = 3
        val messageDao = session.components().storage().provider().messageDao()
        val uuid = msgToSend.uuid
        messageDao.updateStatus(msgToSend.msgStatus, uuid)
        withContext(Dispatchers.Main) {
            session.components().domain.messageObserver.notifySendState(errorCode, tracker.metrics, msgToSend)
        }
    }

    /**
     * Builds and reports one send event from the message fields and the tracker metrics. The stage
     * costs derived from the local cache are written into the tracker before they are added to the
     * event.
     */
    fun reportSendMetrics(
        success: Boolean,
        message: ChatMessage,
        inboxType: Int,
        tracker: SendContext
    ) {
        val event = EventBuilder(session)
        event.name(METRICS_SEND_MSG)
        event.add(if (success) 1 else 0, "imsdk_result")
        event.add(if (success) 1 else 0, "result")
        event.add(message.uuid ?: "", "msg_uuid")
        event.add(message.msgType, "msg_type")
        event.add(message.conversationId ?: "", "conversation_id")
        event.add(message.uuid ?: "", "uuid")
        event.add(inboxType, "inbox_type")
        event.add(message.msgId, "server_msg_id")
        event.add(message.scene, "scene")
        event.add(if (message.referenceInfo != null) 1 else 0, "has_ref_info")
        // stage timestamps left in the local cache while the message was built and dispatched
        val buildEndTime = message.getLocalCache(2001) as? Long
        // Each stage cost is computed only when the timestamp before it exists. For example,
        // createTime 1000, build end 1040, intercept end 1055 and thread switch 1060 give costs of
        // 40, 15 and 5. If a timestamp is missing, the costs after it keep their existing values.
        if (buildEndTime != null) {
            tracker.metrics.buildMsgCost = buildEndTime - tracker.metrics.createTime
            val interceptEndTime = message.getLocalCache(2002) as? Long
            if (interceptEndTime != null) {
                tracker.metrics.interceptSendCost = interceptEndTime - buildEndTime
                val threadSwitchedTime = message.getLocalCache(2003) as? Long
                if (threadSwitchedTime != null) {
                    tracker.metrics.threadSwitchCost = threadSwitchedTime - interceptEndTime
                }
            }
        }
        // A non-positive SDK cost gives a ratio of 0 and avoids dividing by zero. For example, 120
        // ms of handler time over 400 ms of SDK time is reported as "0.3000".
        val networkTimeRatio = if (tracker.metrics.sdkCostTime <= 0L) 0.0 else
            tracker.metrics.handlerSendRequestCostTime.toDouble() / tracker.metrics.sdkCostTime
        event.add(tracker.metrics.bsSaveCostTime, "bs_save_cost_time")
        event.add(tracker.metrics.bsNotifyConversationCostTime, "bs_notify_conversation_cost_time")
        event.add(tracker.metrics.bsCostTime, "bs_cost_time")
        event.add(tracker.metrics.handlerSendRequestCostTime, "handler_send_request_cost_time")
        event.add(tracker.metrics.sendRequestUplinkCostTime, "send_request_uplink_cost_time")
        event.add(tracker.metrics.sendRequestDownlinkCostTime, "send_request_downlink_cost_time")
        event.add(tracker.metrics.sendRequestArrivedCostTime, "send_request_arrived_cost_time")
        event.add(tracker.metrics.serverExecutionCostTime, "server_execution_cost_time")
        event.add(tracker.metrics.afsUpdateMsgCostTime, "afs_update_msg_cost_time")
        event.add(tracker.metrics.afsCostTime, "afs_cost_time")
        event.add(tracker.metrics.sdkCostTime, "sdk_cost_time")
        event.add(tracker.metrics.isWs, "is_ws")
        event.add(tracker.metrics.handlerSendRequestCostTime, "im_queue_wait_time")
        // The total send cost uses wall-clock time against createTime, while `duration_from_login`
        // below uses uptime against the login uptime.
        event.add(System.currentTimeMillis() - tracker.metrics.createTime, "send_cost_time")
        event.add(if (tracker.metrics.hasWsAckError) "1" else "0", "has_ws_ack_error")
        event.add(tracker.metrics.clientStatusCode, "client_status_code")
        event.add(tracker.metrics.serverStatusCode, "server_status_code")
        event.add(tracker.metrics.sendMessageStatusCode, "send_message_status_code")
        event.add(tracker.metrics.result().code, "result_code")
        event.add(tracker.errorCode, "error_code")
        event.add(tracker.metrics.checkCode, "im_check_code")
        event.add(tracker.metrics.sendMessageStatusCode, "im_status_code")
        event.add(tracker.wsRetryCount, "ws_retry_count")
        event.add(tracker.httpRetryCount, "http_retry_count")
        event.add(tracker.metrics.networkRetryCount, "network_retry_count")
        event.add(SystemClock.uptimeMillis() - tracker.session.loginState().loginUptime, "duration_from_login")
        event.add(if (tracker.isAppLoginAutoResend) "1" else "0", "is_app_login_auto_resend")
        event.add(tracker.networkLevelAtSendStart, "network_level_at_send_start")
        event.add(tracker.networkLevelAtRequestStart, "network_level_at_request_start")
        event.add(tracker.requestBodySize, "request_body_size")
        event.add(String.format("%.4f", networkTimeRatio), "network_time_ratio")
        event.add(tracker.metrics.logId, "logid")
        event.add(tracker.metrics.buildMsgCost, "build_msg_cost")
        event.add(tracker.metrics.interceptSendCost, "intercept_send_cost")
        event.add(tracker.metrics.threadSwitchCost, "thread_switch_cost")
        // Extra parameters from the delegate are appended last, and only when the map is
        // non-empty.
        val extraParams = session.delegates().event.extraParams(METRICS_SEND_MSG)
        if (extraParams != null && !extraParams.isEmpty()) {
            event.addAll(extraParams)
        }
        event.report()
    }

    /**
     * The automatic resend path. It looks the conversation up only in the local list model, with
     * no DB fallback and no short-id check. It sends no sending-state notification and always
     * passes `isSilentAlive` as false.
     */
    suspend fun retrySendMessageFromColdStart(
        msgToSend: ChatMessage,
        wsChannel: SendMsgChannel
    ): Result<ChatMessage> {
        session.logger().debug(TAG, "retrySendMessageFromColdStart")
        val tracker = SendContext(session)
        tracker.markInstant(msgToSend.instantiatedAt)
        // Reported as `is_app_login_auto_resend` so that these sends can be told apart in the
        // metrics.
        tracker.isAppLoginAutoResend = true
        val conv = session.components().conversations().listModel.getLocalConversation(msgToSend.conversationId)
        // A missing conversation fails the message at once and reports an inbox type of -1,
        // because no inbox is known.
        if (conv == null) {
            markMsgFailed(msgToSend, ERROR_LOCAL_CONV_NULL, tracker)
            reportSendMetrics(false, msgToSend, -1, tracker)
            return Result.failure(MessageSendException("local conv null", ERROR_LOCAL_CONV_NULL))
        }
        tracker.stageStartUptime = SystemClock.uptimeMillis()
        tracker.metrics.convCheckedUptime = tracker.stageStartUptime
        tracker.metrics.bsSaveCostTime = tracker.stageStartUptime - tracker.metrics.sendStartUptime
        tracker.metrics.bsNotifyConversationCostTime = SystemClock.uptimeMillis() - tracker.stageStartUptime
        tracker.stageStartUptime = SystemClock.uptimeMillis()
        // `doSendMessage` writes this marker during a silent-alive send and deletes it in its
        // finally block. A marker found here therefore means an earlier silent-alive send never
        // reached that block, and the message is failed rather than resent.
        if (session.options().sendConfig.disableAutoResendEnabled &&
            session.components().storage().provider().localExtDao()
                .query(msgToSend.uuid, DISABLE_AUTO_RESEND) != null
        ) {
            markMsgFailed(msgToSend, ERROR_DISABLE_AUTO_RESEND, tracker)
            reportSendMetrics(false, msgToSend, conv.inboxType, tracker)
            return Result.failure(MessageSendException("disable auto resend", -3001))
        }
        return doSendMessage(msgToSend, wsChannel, conv, tracker, false)
    }

    /**
     * The user send path. It marks the message as sending, brings the referenced-message status up
     * to date, notifies observers, and checks that the conversation exists with a positive short
     * id. It then runs the last-show-message update alongside `doSendMessage`.
     */
    suspend fun sendMessage(
        msgToSend: ChatMessage,
        wsChannel: SendMsgChannel,
        isSilentAlive: Boolean,
        scope: CoroutineScope
    ): Result<ChatMessage> {
        val tracker = SendContext(session)
        tracker.markInstant(msgToSend.instantiatedAt)
        // Status 1 is set before the first notification, so observers receive the message already
        // in this state.
        msgToSend.msgStatus = 1
        val messageDao = storeProvider.messageDao()
        val referenceInfo = msgToSend.referenceInfo
        // The reference status is refreshed from the local copy of the referenced message, with
        // deleted taking priority over recalled. The info is rebuilt only when the status differs.
        // For example, a locally recalled message whose info still carries an older status becomes
        // RECALLED.
        if (referenceInfo != null) {
            val refMsg = messageDao.queryByMsgId(msgToSend.refMsgId)
            if (refMsg != null) {
                val refStatus = if (refMsg.isDeleted) {
                    ReferencedMessageStatus.NOT_EXIST
                } else if (refMsg.isRecalled) {
                    ReferencedMessageStatus.RECALLED
                } else {
                    referenceInfo.referenced_message_status
                }
                if (refStatus != referenceInfo.referenced_message_status) {
                    val refBuilder = referenceInfo.newBuilder()
                    refBuilder.referenced_message_status = refStatus
                    msgToSend.setRefMsg(refBuilder.build())
                }
            }
        }
        session.components().domain.messageObserver.notifySendState(StatusCodes.SUCCESS, tracker.metrics, msgToSend)
        session.logger().info(TAG, "send message start with msg uuid: ${msgToSend.uuid}")
        tracker.metrics.lastStage = StageTrace("$TAG: notify message in sending state")
        // The in-memory list model is checked first and the conversation DAO only when that
        // returns null.
        var conversation = session.components().conversations().listModel.getConversation(msgToSend.conversationId)
        if (conversation == null) {
            conversation = storeProvider.conversationDao().query(msgToSend.conversationId, true)
        }
        if (conversation == null) {
            markMsgFailed(msgToSend, ERROR_LOCAL_CONV_NULL, tracker)
            reportSendMetrics(false, msgToSend, -1, tracker)
            return Result.failure(MessageSendException("local conv null", ERROR_LOCAL_CONV_NULL))
        }
        val conv = conversation
        // Checked only after the null check. A short id of 0 or below is rejected before any
        // request is built.
        if (conv.conversationShortId <= 0L) {
            markMsgFailed(msgToSend, ERROR_CONV_SHORTID_INVALID, tracker)
            reportSendMetrics(false, msgToSend, -1, tracker)
            return Result.failure(MessageSendException("conv short id <= 0", ERROR_CONV_SHORTID_INVALID))
        }
        // Runs on the background dispatcher while the send is in progress. Listeners are notified
        // only when `setLastShowMessage` reports a change.
        val notifyJob = scope.async(session.dispatchers().background()) {
            if (conv.setLastShowMessage(msgToSend)) {
                (session.components().conversations().model() as ConversationListModel)
                    .notifyConversationChanged(2, conv)
            }
        }
        val result = doSendMessage(msgToSend, wsChannel, conv, tracker, isSilentAlive)
        // Awaited after the send, so the conversation update finishes and any exception it threw
        // is rethrown before the result is returned.
        notifyJob.await()
        return result
    }

    /**
     * Builds the request from the message and conversation, sends it and sorts any failure into
     * tracker codes. It then settles the message status, notifies observers, reports metrics and
     * persists the changed columns. It returns success only when the final status counts as a
     * success.
     */
    suspend fun doSendMessage(
        localMsgToSend: ChatMessage,
        wsChannel: SendMsgChannel,
        conv: Conversation,
        tracker: SendContext,
        isSilentAlive: Boolean
    ): Result<ChatMessage> {
        // A var because the message may be replaced by its DB copy if the message changed while
        // sending.
        var msgToSend = localMsgToSend
        val builder = SendMessageRequestBody.Builder()
        val mentionIds = msgToSend.mentionIds
        if (mentionIds != null) {
            builder.mentionIds(mentionIds)
        }
        // A comma-separated list of visible user ids, turned into `visibleUserIds` further down.
        val avm = msgToSend.localExt[AVM_KEY] as String?
        val trimmedContent = session.delegates().message.trimContentPB(msgToSend)
        session.logger().debug(
            TAG,
            "trim content result, original pb ${msgToSend.contentPB?.size()} trimmed ${trimmedContent?.size() ?: 0}"
        )
        val trimmedContentStr = session.delegates().message.trimContent(msgToSend)
        session.logger().debug(
            TAG,
            "trim content result, original json ${msgToSend.content?.length} trimmed ${trimmedContentStr?.length ?: 0}"
        )
        // A reference is sent only when the referenced message id is positive.
        val referenceInfo = msgToSend.referenceInfo
        if (referenceInfo != null && referenceInfo.referenced_message_id > 0L) {
            val refBuilder = RequestReferenceBuilder()
            refBuilder.referencedMessageId = referenceInfo.referenced_message_id
            refBuilder.hint = referenceInfo.hint
            refBuilder.rootMessageId = referenceInfo.root_message_id
            refBuilder.rootMessageConvIndex = referenceInfo.root_message_conv_index
            builder.refInfo = refBuilder.build()
        }
        builder.conversationId = msgToSend.conversationId
        builder.conversationShortId = conv.conversationShortId
        builder.conversationType = conv.conversationType
        // A null from either trimming delegate becomes an empty string or an empty ByteString, so
        // these fields are never null.
        builder.content = trimmedContentStr ?: ""
        builder.contentPB = trimmedContent ?: ByteString.EMPTY
        builder.scene = msgToSend.scene
        builder.ext(msgToSend.ext)
        builder.messageType = msgToSend.msgType
        builder.clientMsgUuid = msgToSend.uuid
        builder.persistentExtra = msgToSend.persistentExtra
        builder.transientExtra = msgToSend.transientExt
        if (!msgToSend.attachments.isNullOrEmpty()) {
            // one entry per resource id, later attachments replace earlier ones
            builder.attachments = ArrayList(mutableMapOf<String, AttachmentRecord>().apply {
                // Entries without a resource id or media type are skipped. The secret key is
                // copied only for images. Images and videos send their size and dimensions, audio
                // sends its size, codec and duration, and other types send an empty info. Because
                // `mutableMapOf` keeps insertion order, a replaced id keeps its first position.
                for (a in msgToSend.attachments) {
                    val resourceId = a.resourceId
                    if (resourceId.isNullOrEmpty()) {
                        continue
                    }
                    val type = a.mediaType ?: continue
                    val abr = AttachmentRecord.Builder().apply {
                        resource_id = resourceId
                        media_type = type
                        if (type == MediaType.IMG) {
                            secret_key = a.secretKey
                        }
                    }
                    val info = AttachmentRecord.AttachmentInfo.Builder()
                    when (type) {
                        MediaType.IMG, MediaType.VIDEO -> {
                            info.width = a.originalWidth
                            info.height = a.originalHeight
                            info.size = a.length
                        }

                        MediaType.AUDIO -> {
                            info.codec = a.codec
                            info.duration = a.duration
                            info.size = a.length
                        }

                        else -> {}
                    }
                    abr.info = info.build()
                    put(resourceId, abr.build())
                }
            }.values)
        }
        if (!avm.isNullOrEmpty()) {
            // Splits on commas with no trimming. For example, "11,22" becomes the ids [11, 22].
            builder.visibleUserIds(avm.split(",").map { CastLongProtector.parseLong(it) })
        }
        // Null when cache entry 2006 is absent or is not a Long.
        builder.bizParam = msgToSend.getLocalCache(2006) as? Long
        val sm = builder.build()
        val requestBodyBuilder = RequestBody.Builder()
        requestBodyBuilder.send_message_body = sm
        val requestBody = requestBodyBuilder.build()
        var req = RequestFactory.create(
            session,
            conv.inboxType,
            CommandType.SEND_MESSAGE.value,
            requestBody,
            msgToSend.source
        )
        // The extra header appears only on the resend made after a conversation refresh.
        if (retryRefreshConv) {
            val requestBuilder = req.newBuilder()
            requestBuilder.headers(req.headers + Pair("retry", "refresh_conv"))
            req = requestBuilder.build()
        }
        val fetchReq = FetchRequest(req)
        // The size of the whole encoded request, recorded for metrics before it is sent.
        val reqSize = Request.ADAPTER.encodedSize(req)
        // The time from send start until the request is ready. Request timing starts here on both
        // the uptime and wall clocks.
        tracker.metrics.bsCostTime = SystemClock.uptimeMillis() - tracker.metrics.sendStartUptime
        tracker.metrics.requestStartUptime = SystemClock.uptimeMillis()
        tracker.metrics.requestStartTime = System.currentTimeMillis()
        // -1 when the network delegate reports no level.
        tracker.networkLevelAtRequestStart = tracker.session.delegates().network().level() ?: -1
        tracker.requestBodySize = reqSize
        val response: SendMessageResponseBody? = try {
            // With the option on and `isSilentAlive` set, a resend marker is stored and the
            // request goes straight to `awaitResponse` with an attempt count of 0. Otherwise the
            // channel runs it on IO, keyed by the message uuid.
            val attempt: SendAttempt<SendMessageResponseBody?> =
                if (session.options().sendConfig.disableAutoResendEnabled && isSilentAlive) {
                    storeProvider.localExtDao()
                        .insert(msgToSend.uuid, msgToSend.conversationId, DISABLE_AUTO_RESEND, "1")
                    SendAttempt(0, awaitResponse(fetchReq, msgToSend, tracker))
                } else {
                    wsChannel.send(msgToSend.uuid, Dispatchers.IO) {
                        awaitResponse(fetchReq, msgToSend, tracker)
                    }
                }
            // The attempt count includes the first try, so 3 attempts record 2 retries. A count of
            // 0 leaves `networkRetryCount` unchanged.
            var networkAttemptCount = attempt.networkAttemptCount
            if (networkAttemptCount > 0) {
                networkAttemptCount--
                tracker.metrics.networkRetryCount = networkAttemptCount
            }
            attempt.value
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A network-retry wrapper gives its attempt count to the metrics and its inner
            // exception for classification. The wrapper itself is still what gets recorded for
            // non-response errors.
            val realError = if (e is NetworkRetryException) {
                var networkAttemptCount = e.networkAttemptCount
                if (networkAttemptCount > 0) {
                    networkAttemptCount--
                    tracker.metrics.networkRetryCount = networkAttemptCount
                }
                e.exception
            } else {
                e
            }
            // Errors marked with `ExceptionMarker` record nothing, so the null-response branch
            // below fills in the default -1028 codes.
            if (realError !is ExceptionMarker) {
                if (realError !is ImResponseException) {
                    tracker.recordError(e)
                    if (e !is NetworkRetryException) {
                        session.components().monitor().eventTracker.reportException(TAG, e)
                    }
                } else {
                    if (realError.errorResponse != null) {
                        tracker.metrics.logId = realError.errorResponse.log_id ?: ""
                    }
                    val errorCode = realError.errorCode
                    // On a conversation error with refresh enabled and no refresh already running,
                    // the conversation is reloaded and the message is resent through
                    // `sendMessage`. That result is returned directly. The inner finally clears
                    // the flag, and the outer finally still deletes the marker and finishes the
                    // tracker. Only a `MessageSendException` is turned into a failure here; any
                    // other exception propagates.
                    if (errorCode == StatusCodes.CONV_ERROR) {
                        if (!retryRefreshConv) {
                            val serverErrorCode = realError.errorCode
                            val refreshOnNotFound = session.options().refreshConvOnNotFound
                            if (serverErrorCode == ServerErrorCode.CONV_NOT_FOUND.value && refreshOnNotFound) {
                                return try {
                                    val refreshedMsg = refreshConversation(conv, msgToSend)
                                    retryRefreshConv = true
                                    sendMessage(refreshedMsg, wsChannel, false, session.scope())
                                } catch (sendError: MessageSendException) {
                                    Result.failure(sendError)
                                } finally {
                                    retryRefreshConv = false
                                }
                            }
                        }
                        tracker.recordError(realError)
                    } else if (errorCode != -1014 && errorCode != -1031) {
                        tracker.recordError(realError)
                        if (e !is NetworkRetryException) {
                            session.components().monitor().eventTracker.reportException(TAG, e)
                        }
                    } else {
                        tracker.recordError(realError)
                    }
                }
            }
            // Every caught error leads to a null response, which the code below handles as a
            // failed send.
            null
        } finally {
            // Runs on every exit, including cancellation and the refresh-resend return, so the
            // resend marker never outlives this call.
            session.components().storage().provider().localExtDao()
                .delete(msgToSend.uuid, DISABLE_AUTO_RESEND)
            tracker.finish(fetchReq)
        }
        val delayMs = session.options().debugConfig.sendRespDelayMs
        if (delayMs > 0L) {
            session.logger().info(TAG, "Add artificial delay of $delayMs ms before processing send msg resp")
            delay(delayMs)
        }
        // Throws if the coroutine was cancelled during the send or the debug delay, before any
        // status or DB change is made.
        coroutineContext.ensureActive()
        val waitChecker = session.components().domain.waitChecker
        val checkedUuid = msgToSend.uuid
        val checkerLogger = waitChecker.session.logger()
        checkerLogger.debug(
            "WaitChecker ",
            "isSendingMsgChanged, msgUuid: $checkedUuid, isChanged: ${true == waitChecker.changedSendingMsgs[checkedUuid]}"
        )
        // If another path changed the message while it was sending, the stored copy is used
        // instead. The in-memory local cache, which holds the stage timestamps, is copied onto it.
        // If there is no stored copy, the in-memory message is kept.
        if (true != waitChecker.changedSendingMsgs[checkedUuid]) {
            session.logger().debug(TAG, "msg not changed, reuse msgToSend")
        } else {
            session.logger().debug(TAG, "get msg from db")
            val dbMsg = storeProvider.messageDao().queryByUuid(msgToSend.uuid)
            if (dbMsg != null) {
                val allLocalCache = msgToSend.allLocalCache
                if (allLocalCache != null) {
                    for (i in 0 until allLocalCache.size()) {
                        dbMsg.putLocalCache(allLocalCache.keyAt(i), allLocalCache.valueAt(i))
                    }
                }
                msgToSend = dbMsg
            }
        }
        // Only these columns are written by `updateColumns` below.
        val fields: List<String>
        if (response == null) {
            // The -1028 defaults replace only the untouched value -1, so a code recorded from a
            // real error is kept.
            if (tracker.errorCode == -1) {
                tracker.errorCode = ERROR_SEND_MESSAGE_FAIL_WITHOUT_ERROR
            }
            if (tracker.metrics.clientStatusCode == -1) {
                tracker.metrics.clientStatusCode = ERROR_SEND_MESSAGE_FAIL_WITHOUT_ERROR
            }
            // Only statuses 0 and 1 become 3; any other status set while sending is left as it is.
            if (msgToSend.msgStatus == 0 || msgToSend.msgStatus == 1) {
                msgToSend.msgStatus = 3
            }
            msgToSend.addLocalExt("s:err_code", tracker.errorCode.toString())
            fields = listOf(MessageColumn.COLUMN_STATUS.key, MessageColumn.COLUMN_LOCAL_INFO.key)
        } else {
            session.logger().info(TAG, "responseJob.await() completed with msg uuid: ${msgToSend.uuid}")
            tracker.metrics.serverStatusCode = StatusCodes.SUCCESS
            tracker.metrics.clientStatusCode = StatusCodes.SUCCESS
            tracker.metrics.sendMessageStatusCode = response.status ?: -1
            tracker.metrics.checkCode = response.check_code ?: -1L
            tracker.metrics.checkMessage = response.check_message ?: ""
            tracker.metrics.filterReason = response.filter_reason?.value ?: 0
            fields = buildList {
                // A missing server id becomes -1, and an id is applied only when it is not lower
                // than the current one. For example, a current id of 0 with a missing id keeps 0.
                val newMsgId = response.server_message_id ?: -1L
                if (newMsgId >= msgToSend.msgId) {
                    msgToSend.msgId = newMsgId
                    add(MessageColumn.COLUMN_SERVER_ID.key)
                }
                // Response fields that are absent clear their keys through `putLocalExt` instead
                // of leaving older values.
                putLocalExt(msgToSend, "s:send_response_extra_msg", response.extra_info)
                putLocalExt(msgToSend, "s:send_response_check_code", response.check_code)
                putLocalExt(msgToSend, "s:send_response_check_msg", response.check_message)
                putLocalExt(msgToSend, LOG_ID, tracker.metrics.logId)
                response.filtered_content.let {
                    if (!it.isNullOrEmpty()) {
                        msgToSend.content = response.filtered_content
                        add(MessageColumn.COLUMN_CONTENT.key)
                    }
                }
                // A missing status counts as not passing the check. Only a successful send or a
                // self-visible check result gives status 2; anything else gives 3 and stores the
                // status as the error code.
                val msgStatus = response.status ?: CheckStatus.CHECK_MSG_NOT_PASS.value
                if (msgStatus != CheckStatus.SEND_SUCCEED.value &&
                    msgStatus != CheckStatus.CHECK_MSG_NOT_PASS_BUT_SELF_VISIBLE.value
                ) {
                    msgToSend.msgStatus = 3
                    msgToSend.addLocalExt("s:err_code", msgStatus.toString())
                } else {
                    msgToSend.msgStatus = 2
                }
                add(MessageColumn.COLUMN_STATUS.key)
                response.inboxPageCategory?.let {
                    putLocalExt(msgToSend, "s:inbox_page_category", it.value)
                }
                // Async sends are tracked by uuid in the async send checker, and only when the
                // uuid is non-empty.
                if (response.is_async_send == true) {
                    val asyncChecker = session.components().domain.asyncSendChecker()
                    val asyncUuid = msgToSend.uuid
                    if (!TextUtils.isEmpty(asyncUuid)) {
                        asyncChecker.asyncSendUuids.add(asyncUuid)
                    }
                }
                add(MessageColumn.COLUMN_LOCAL_INFO.key)
            }
        }
        session.logger().info(TAG, "update DB with msg uuid: ${msgToSend.uuid}")
        tracker.metrics.lastStage = StageTrace("$TAG: notify message send complete")
        // Observers are notified before the DB write below, so they receive the in-memory message
        // rather than the stored row.
        session.components().domain.observer().notifySendState(StatusCodes.SUCCESS, tracker.metrics, msgToSend)
        tracker.metrics.updateDoneUptime = SystemClock.uptimeMillis()
        // Both after-response costs are measured from `responseReceivedUptime` up to now.
        tracker.metrics.afsUpdateMsgCostTime = tracker.metrics.updateDoneUptime - tracker.metrics.responseReceivedUptime
        tracker.metrics.afsCostTime = tracker.metrics.updateDoneUptime - tracker.metrics.responseReceivedUptime
        tracker.metrics.sdkCostTime = tracker.metrics.updateDoneUptime - tracker.metrics.sendStartUptime
        // The same success flag drives the metrics event and the returned Result.
        val isSuccess = msgToSend.isSuccessStatus
        reportSendMetrics(isSuccess, msgToSend, conv.inboxType, tracker)
        // When `updateColumns` returns false, the whole message is inserted instead.
        if (!storeProvider.messageDao().updateColumns(msgToSend, fields)) {
            storeProvider.messageDao().insert(msgToSend, false, false)
        }
        // Read from the conversation cache rather than `conv`, so the last shown message is
        // updated on the currently cached instance.
        val lastConv = session.components().conversations().cache().getConversation(msgToSend.conversationId)
        if (lastConv != null && lastConv.setLastShowMessage(msgToSend)) {
            (session.components().conversations().model() as ConversationListModel)
                .notifyConversationChanged(2, lastConv)
        }
        if (isSuccess) {
            return Result.success(msgToSend)
        }
        val checkMessage = tracker.metrics.checkMessage
        // The failure carries the tracker's error and check codes, the check message, and the log
        // id, which is "invalid" when the log id is null.
        return Result.failure(
            MessageSendException(
                tracker.errorCode,
                tracker.errorMessage,
                tracker.metrics.checkCode,
                tracker.metrics.sendMessageStatusCode,
                checkMessage ?: "",
                tracker.metrics.logId ?: "invalid"
            )
        )
    }

    companion object {
        private const val TAG = "SendMsgUseCase"

        private const val METRICS_SEND_MSG = "imsdk_send_msg"

        private const val LOG_ID = "s:log_id"

        private const val DISABLE_AUTO_RESEND = "s:disable_auto_resend"

        /**
         * Client-side error codes written to the metrics and to the returned
         * `MessageSendException`.
         */
        private const val ERROR_LOCAL_CONV_NULL = -1017

        private const val ERROR_CONV_SHORTID_INVALID = -1015

        private const val ERROR_SEND_MESSAGE_FAIL_WITHOUT_ERROR = -1028

        private const val ERROR_DISABLE_AUTO_RESEND = -3002

        private const val AVM_KEY = "s:visible"
    }
}
