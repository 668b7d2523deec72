/*
 * Runs the client side of social avatar creation: it checks a photo for one usable face, builds a
 * padded crop, uploads images, screens the uploaded keys, sends the creation request and starts
 * progress polling. The methods chain by their types: faceDetection returns the face rectangle
 * that cropImage needs, cropImage uploads three images and returns the upload results that
 * tnsCheck and createAvatar take, and a successful createAvatar calls startAvatarTask. Each stage
 * stores its step through ProfileAvatarPopupHelper.storeUploadingFlowStatus and logs start,
 * success or fail events with elapsed time from SystemClock.elapsedRealtime. State shared across
 * calls lives in the object: attemptCount, manager.taskId, and the flow held in
 * GenerationFlowRegistry, which is read under a lock on the registry.
 */
package app.ui

import X._0zQT
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.os.SystemClock
import com.ss.android.ttve.nativePort.TEVideoUtils
import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCPictureHandler
import com.ss.android.ugc.aweme.socialavatar.api.SocialAvatarFastFlowService
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAISelfCompatibilityConfig
import com.ss.android.vesdk.algorithm.VEFaceExpressionDetectResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import kotlin.coroutines.resumeWithException

object SocialAvatarCreator {
    /**
     * Alias of SocialAvatarManager; used here to fetch the upload auth key and to hold and persist
     * the current task id.
     */
    val manager = SocialAvatarManager
    /**
     * Counts TNS batch checks that returned within the timeout; tnsCheck increments it and
     * logTnsCheck reports it as "attempts", so the value accumulates across calls on this
     * singleton.
     */
    var attemptCount = 0

    /**
     * @return first for gender probability, second for face rect
     */
    fun detectFace(
        imagePath: String,
        faceCheckMode: FaceCheckMode,
        isManualShoot: Boolean,
    ): Pair<Float, RectF> {
        // The algorithm graph description is passed to the native scanner unchanged; the bitmap is
        // attached below before scanning.
        val param = FaceExpressionAlgorithmParam(
            "{\"version\":\"1.0\",\"mode\":2,\"name\":\"AlgorithmGraph_XycsbOBc\",\"model_names\":{\"alg_model\":[\"tt_face\",\"tt_face_attribute_age\",\"tt_face_extra\",\"tt_face_attribute_exp\"]},\"nodes\":[{\"name\":\"blit_0\",\"type\":\"blit\",\"config\":{\"size\":{\"width\":360,\"height\":640},\"keyMaps\":{\"intParam\":{},\"floatParam\":{},\"stringParam\":{},\"pathParam\":{}}}},{\"name\":\"expression_detect_0\",\"type\":\"expression_detect\",\"config\":{\"keyMaps\":{\"intParam\":{\"face_attr_detect_ability\":23,\"face_attr_force_detect\":1},\"floatParam\":{},\"stringParam\":{},\"pathParam\":{}}}},{\"name\":\"face_0\",\"type\":\"face\",\"config\":{\"keyMaps\":{\"intParam\":{\"face_max_num\":10,\"face_fast_mode\":0,\"face_detect_mode\":262144,\"face_detect_ability\":2304},\"floatParam\":{},\"stringParam\":{},\"pathParam\":{}}}}],\"links\":[{\"fromNode\":\"blit_0\",\"fromIndex\":0,\"toNode\":\"expression_detect_0\",\"toIndex\":0},{\"fromNode\":\"blit_0\",\"fromIndex\":0,\"toNode\":\"face_0\",\"toIndex\":0},{\"fromNode\":\"face_0\",\"fromIndex\":0,\"toNode\":\"expression_detect_0\",\"toIndex\":1}]}"
        )
        // A decode failure is reported with the same no-face type as the other rejections in this
        // method; only the message differs.
        val bitmap = decodeBitmap(imagePath, null)
        if (bitmap == null) {
            throw DetectFaceException(
                ImageFailureType.FAILURE_IMAGE_NO_FACE,
                "Bitmap is null",
            )
        }
        param.bitmap = bitmap
        // The first element of the scan result is expected to be the expression result; a null or
        // empty result, or another type at index 0, fails the check below.
        val result = TEVideoUtils.scanPicture(param)

        // Face expression detection
        val expressionResult = result?.getOrNull(0)
        // The negated type check is also true for null, so this single check covers both a missing
        // and an unexpected result.
        if (expressionResult !is VEFaceExpressionDetectResult) {
            throw DetectFaceException(
                ImageFailureType.FAILURE_IMAGE_NO_FACE,
                "VEFaceExpressionDetectResult is null",
            )
        }
        // More than one detected face is rejected here, while zero faces pass and are rejected
        // below when index 0 is missing. Example: a list of size 2 throws with "wrong size:2";
        // size 0 falls through to "VEFaceDetect is null".
        expressionResult.faceDetectInfo?.let { detectInfo ->
            // Only a single face is accepted
            if (detectInfo.info?.size ?: 0 > 1) {
                throw DetectFaceException(
                    ImageFailureType.FAILURE_IMAGE_NO_FACE,
                    "VEFaceDetectInfo wrong size:" + (expressionResult.faceDetectInfo?.info?.size ?: 0),
                )
            }
        }

        // Face detection attribute info
        val faceAttributeInfo = expressionResult.faceAttributeInfo
        val faceDetectInfo = expressionResult.faceDetectInfo
        // The rectangle and head angles come from the detection list, while the expression and
        // gender scores come from the separate attribute list; both use index 0, the single face
        // allowed above.
        val targetFaceAttribute = faceDetectInfo?.info?.getOrNull(0)
            ?: throw DetectFaceException(
                ImageFailureType.FAILURE_IMAGE_NO_FACE,
                "VEFaceDetect is null",
            )
        val faceRectF = targetFaceAttribute.rectF
            ?: throw DetectFaceException(
                ImageFailureType.FAILURE_IMAGE_NO_FACE,
                "FaceRectF is null",
            )
        val targetAttributeInfo = faceAttributeInfo?.info?.getOrNull(0)
            ?: throw DetectFaceException(
                ImageFailureType.FAILURE_IMAGE_NO_FACE,
                "VEFaceAttribute is null",
            )

        // Check expression
        if (faceCheckMode == FaceCheckMode.ALL) {
            // The head pose must be within range, otherwise a headshot is needed
            if (!FaceAngleChecker.isWithinRange(
                    null,
                    targetFaceAttribute.pitch,
                    targetFaceAttribute.roll,
                    targetFaceAttribute.yaw,
                )
            ) {
                throw DetectFaceException(
                    ImageFailureType.FAILURE_IMAGE_HEADSHOT_NEEDED,
                    "headshot needed",
                )
            }
            // expType is used directly as an index into expProbs, so an out-of-range value throws
            // here; index 6 is read as the normal score whatever expType is.
            val index = targetAttributeInfo.expType // current expression index
            val currentExpSpecificScore = targetAttributeInfo.expProbs[index]
            val currentExpNormalScore = targetAttributeInfo.expProbs[6]
            val isExpAllowed: Boolean = isExpressionAllowed(
                currentExpSpecificScore,
                currentExpNormalScore,
                index,
            )
            // The expression is reported before the accept or reject decision, so rejected photos
            // are reported too; the last argument tells manual shots from uploads.
            AimojiReporter.reportExpression(
                index,
                targetAttributeInfo.expProbs,
                isExpAllowed,
                if (isManualShoot) "manual_shoot" else "upload_image",
            )
            val isNormalExp: Boolean = isNeutralExpression(
                targetAttributeInfo.expProbs,
            )
            // A photo passes if either check accepts it; it is rejected only when
            // isExpressionAllowed and isNeutralExpression both return false.
            if (!isExpAllowed && !isNormalExp) {
                throw DetectFaceException(
                    ImageFailureType.FAILURE_IMAGE_NOT_NEUTRAL,
                    "not neutral",
                )
            }
        }
        // In modes other than ALL, only the presence checks above apply. The first value is
        // boyProb from the attribute entry, and the rectangle comes from the detection entry.
        return Pair(targetAttributeInfo.boyProb, faceRectF)
    }

    suspend fun uploadImages(
        imagePaths: Array<String>,
        uploadFlowId: String?,
        isManualShoot: Boolean,
    ): MutableList<DMUploadImageResult> {
        // The upload step is stored before anything can fail, so an interrupted flow leaves this
        // step recorded.
        ProfileAvatarPopupHelper.storeUploadingFlowStatus(ImageProcessStep.IMAGEX_UPLOAD)

        val startTime = SystemClock.elapsedRealtime()
        val startMethod = if (isManualShoot) "manual_shoot" else "upload_image"

        return try {
            // hasExitedUploadingFlow is re-read at each log point rather than cached, so each
            // event reflects whether the user had left the flow at that moment; a null flow id
            // always counts as not in the background.
            val isBackgroundUpload = uploadFlowId?.run { SocialAvatarUploadStatus.hasExitedUploadingFlow(uploadFlowId) } ?: false
            SocialAvatarEventLogger.logSocialAvatarUploadRequest("start", startMethod, isBackgroundUpload, "imageX_upload")

            // An AuthKeyException from here is mapped below to IMAGE_X_AUTH_KEY; other failures go
            // to the generic handler.
            val config = manager.getImageXAuthKey() // Throws exception

            // The client is built from the fetched key, and the task is sized to the number of
            // paths given.
            val imageUploadTask = ImageUploadTask(
                ImageXClientFactory.create(config),
                imagePaths.size,
            )
            // Bridges the callback API into this suspend call: it suspends until the task reports
            // success or failure, and an exception resumed here is thrown inside the try, so the
            // catch blocks below handle it.
            suspendCancellableCoroutine { cont ->
                imageUploadTask.uploadFiles(
                    imagePaths,
                    object : ImageUploadCallback {
                        // No action is taken for this callback; only success and failure resume
                        // the coroutine.
                        override fun onFaceDetected(uri: String?) {}

                        override fun onUploadSuccess(encryptedImageInfo: MutableList<DMUploadImageResult>?) {
                            val costTime = (SystemClock.elapsedRealtime() - startTime).toFloat()
                            val isBackgroundUpload = uploadFlowId?.run { SocialAvatarUploadStatus.hasExitedUploadingFlow(uploadFlowId) } ?: false
                            SocialAvatarEventLogger.logSocialAvatarUploadRequest("success", startMethod, isBackgroundUpload, "imageX_upload", costTime)
                            // A null result list resumes with an empty list, so callers never
                            // receive null; the cancellation handler passed here does nothing.
                            cont.resume(encryptedImageInfo ?: mutableListOf(), {})
                        }

                        override fun onUploadFailure(errorMessage: String?) {
                            val costTime = (SystemClock.elapsedRealtime() - startTime).toFloat()
                            val isBackgroundUpload = uploadFlowId?.run { SocialAvatarUploadStatus.hasExitedUploadingFlow(uploadFlowId) } ?: false
                            SocialAvatarEventLogger.logSocialAvatarUploadRequest("fail", startMethod, isBackgroundUpload, "imageX_upload", costTime, errorMessage)
                            // Without a message the failure becomes a generic runtime exception;
                            // either kind is then logged again and wrapped by the handlers below
                            // unless it is a MixStudioServerException.
                            cont.resumeWithException(errorMessage?.toSocialAvatarRuntimeException(MixStudioServerException(ErrorType.UPLOAD_IMAGE)) ?: SocialAvatarRuntimeException("uploadImageX Failed, UnknownError"))
                        }
                    },
                )
            }
        } catch (e: AuthKeyException) {
            val costTime = (SystemClock.elapsedRealtime() - startTime).toFloat()
            val isBackgroundUpload = uploadFlowId?.run { SocialAvatarUploadStatus.hasExitedUploadingFlow(uploadFlowId) } ?: false
            val errorMsg = "getImageXAuthKey failed"
            SocialAvatarEventLogger.logSocialAvatarUploadRequest("fail", startMethod, isBackgroundUpload, "imageX_upload", costTime, errorMsg)
            // Only e.cause is passed on, not the AuthKeyException itself.
            throw MixStudioServerException(ErrorType.IMAGE_X_AUTH_KEY, e.cause)
        } catch (e: MixStudioServerException) {
            // Already-typed server errors pass through unchanged and without a fail log.
            throw e
        } catch (e: Exception) {
            val costTime = (SystemClock.elapsedRealtime() - startTime).toFloat()
            val isBackgroundUpload = uploadFlowId?.run { SocialAvatarUploadStatus.hasExitedUploadingFlow(uploadFlowId) } ?: false
            val errorMsg = e.message ?: e::class.java.simpleName
            SocialAvatarEventLogger.logSocialAvatarUploadRequest("fail", startMethod, isBackgroundUpload, "imageX_upload", costTime, errorMsg)
            // Every other exception, including a failure resumed from the callback, is logged with
            // its message or class name and wrapped as an UPLOAD_IMAGE server error carrying the
            // original's cause.
            throw MixStudioServerException(ErrorType.UPLOAD_IMAGE, e.cause)
        }
    }

    suspend fun tnsCheck(
        fileKeys: MutableList<DMUploadImageResult>,
        startMethod: UploadMethod,
        uploadFlowId: String?,
    ): MutableList<DMUploadImageResult> {
        val startTime = SystemClock.elapsedRealtime()
        ProfileAvatarPopupHelper.storeUploadingFlowStatus(ImageProcessStep.TNS_CHECK)

        // Shadows the parameter with its string form, which the log events use.
        val startMethod = startMethod.param
        return try {
            val isBackgroundUpload = uploadFlowId?.run { SocialAvatarUploadStatus.hasExitedUploadingFlow(uploadFlowId) } ?: false
            SocialAvatarEventLogger.logSocialAvatarUploadRequest("start", startMethod, isBackgroundUpload, "tns_check")
            // The block is cancelled with a TimeoutCancellationException after 20 seconds (20 *
            // 1000 ms).
            withTimeout(20 * 1000L) {
                // A null response gives null failed keys, which counts as passing.
                val failedKeys = TnsCheckApi.batchTnsCheck(fileKeys, BusinessScene.BUSINESS_SCENE_INPUT)?.failedKeys
                // Counted only when the batch call returns within the timeout, before its result
                // is judged, so failed checks are counted too.
                attemptCount += 1
                if (!failedKeys.isNullOrEmpty()) {
                    val costTime = (SystemClock.elapsedRealtime() - startTime).toFloat()
                    val isBackgroundUpload = uploadFlowId?.run { SocialAvatarUploadStatus.hasExitedUploadingFlow(uploadFlowId) } ?: false
                    SocialAvatarEventLogger.logSocialAvatarUploadRequest("fail", startMethod, isBackgroundUpload, "tns_check", costTime, "tns check failed")
                    // This failure is logged here, so the generic handler below skips logging it a
                    // second time.
                    throw TnsCheckFailException()
                }
                // On success the same input list is returned unchanged.
                fileKeys
            }
        } catch (timeoutCancellationException: TimeoutCancellationException) {
            val costTime = (SystemClock.elapsedRealtime() - startTime).toFloat()
            val isBackgroundUpload = uploadFlowId?.run { SocialAvatarUploadStatus.hasExitedUploadingFlow(uploadFlowId) } ?: false
            val errorMsg = "tns check timeout"
            SocialAvatarEventLogger.logSocialAvatarUploadRequest("fail", startMethod, isBackgroundUpload, "tns_check", costTime, errorMsg)
            // This handler must come before the Exception handler because
            // TimeoutCancellationException is itself an Exception; it is rethrown as is, not
            // wrapped.
            throw timeoutCancellationException
        } catch (e: Exception) {
            if (e !is TnsCheckFailException) {
                val costTime = (SystemClock.elapsedRealtime() - startTime).toFloat()
                val isBackgroundUpload = uploadFlowId?.run { SocialAvatarUploadStatus.hasExitedUploadingFlow(uploadFlowId) } ?: false
                val errorMsg = e.message ?: e::class.java.simpleName
                SocialAvatarEventLogger.logSocialAvatarUploadRequest("fail", startMethod, isBackgroundUpload, "tns_check", costTime, errorMsg)
            }
            // Every failure is rethrown unchanged; only the logging differs by type.
            throw e
        }
    }

    suspend fun getCropKey(imagePath: String): String {
        // Returns whatever fetch yields for a crop request built from this path.
        return fetch {
            SocialAvatarCropSlowPath(imagePath = imagePath)
        }
    }

    suspend fun faceDetection(
        imagePath: String,
        uploadFlowId: String?,
        isManualShoot: Boolean,
        logStart: Boolean,
        faceCheckMode: FaceCheckMode,
    ): Triple<String, Float, RectF> {
        val startTime = SystemClock.elapsedRealtime()

        // This method logs only start and success events, and only when logStart is true; failures
        // are converted but not logged here.
        try {
            if (logStart) {
                val startMethod = if (isManualShoot) "manual_shoot" else "upload_image"
                val isBackgroundUpload = uploadFlowId?.run { SocialAvatarUploadStatus.hasExitedUploadingFlow(uploadFlowId) } ?: false
                SocialAvatarEventLogger.logSocialAvatarUploadRequest("start", startMethod, isBackgroundUpload, "face_detection")
            }

            ProfileAvatarPopupHelper.storeUploadingFlowStatus(ImageProcessStep.FACE_DETECTION)

            val (faceSexProb, faceRect) = detectFace(
                imagePath,
                faceCheckMode,
                isManualShoot,
            )
            // The crop key is requested only after detectFace has accepted the image; a failure
            // here is also turned into a no-face DetectFaceException by the handler below.
            val cropKey = getCropKey(imagePath)

            if (logStart) {
                val startMethod = if (isManualShoot) "manual_shoot" else "upload_image"
                val isBackgroundUpload = uploadFlowId?.run { SocialAvatarUploadStatus.hasExitedUploadingFlow(uploadFlowId) } ?: false
                val costTime = (SystemClock.elapsedRealtime() - startTime).toFloat()
                SocialAvatarEventLogger.logSocialAvatarUploadRequest("success", startMethod, isBackgroundUpload, "face_detection", costTime)
            }

            return Triple(cropKey, faceSexProb, faceRect)
        } catch (e: DetectFaceException) {
            throw e
        } catch (e: Exception) {
            // Any other error is converted to the no-face type, keeping its message or, without
            // one, the class name.
            throw DetectFaceException(ImageFailureType.FAILURE_IMAGE_NO_FACE, e.message ?: e::class.java.simpleName)
        }
    }

    suspend fun getFailureReason(): CreationFailureReason? {
        // The registry is read under its own lock, and the progress call then runs outside that
        // lock.
        val progressFlow = synchronized(GenerationFlowRegistry) {
            GenerationFlowRegistry.flows[SocialAvatarFlowType.SOCIAL_AVATAR]
        }
        // Returns null when no flow is registered, no progress is available, the status is not
        // ERROR, or the stage has no mapping. Example: ERROR with stage TNS_CHECK gives TNS_CHECK,
        // and ERROR with a null stage gives null.
        return progressFlow?.getProgress()?.let {
            if (it.status == ProgressStatus.ERROR && it.errorStage != null) {
                when (it.errorStage) {
                    ErrorStage.TNS_CHECK -> {
                        CreationFailureReason.TNS_CHECK
                    }
                    ErrorStage.FACE_DETECTION -> {
                        CreationFailureReason.FACE_DETECTION
                    }
                    ErrorStage.INTERNAL -> {
                        CreationFailureReason.INTERNAL
                    }
                    else -> null
                }
            } else {
                null
            }
        }
    }

    fun startAvatarTask(
        scope: CoroutineScope,
        taskId: String?,
        onAvatarStatusChange: (UploadStatus, GenerationResult?) -> Unit,
        onStatusFailureReason: (StatusFailureReason) -> Unit,
        onFlowError: (PinnedFlagState) -> Unit,
    ) {
        // A null taskId leaves manager.taskId and the stored value unchanged, yet the polling loop
        // below still starts with null.
        taskId?.let {
            manager.taskId = it
            // The id is persisted under a key scoped to the current user.
            manager.getKeva().storeString(manager.userScopedKey("key_aimoji_task_id"), manager.taskId)
        }
        // Clears the IM service's avatar info before polling starts.
        IMStickerApi.instance().getImSocialAvatarService().setSocialAvatarInfo(null)
        // Polling runs in the caller's scope, so cancelling that scope stops it; this method
        // returns right away.
        scope.launch {
            loopUpdateProgressJob(taskId, onAvatarStatusChange, onStatusFailureReason, onFlowError)
        }
    }

    suspend fun createAvatar(
        entryData: SocialAvatarEntryData,
        scope: CoroutineScope,
        mDMUploadImageResult: MutableList<DMUploadImageResult>,
        prob: Double,
        uri: String,
        uploadFlowId: String?,
        isManualShoot: Boolean,
        avatarNum: Int,
        onAvatarStatusChange: (UploadStatus, GenerationResult?) -> Unit,
        onStatusFailureReason: (StatusFailureReason) -> Unit,
        onFlowError: (PinnedFlagState) -> Unit,
    ) {
        val startTime = SystemClock.elapsedRealtime()
        val startMethod = if (isManualShoot) "manual_shoot" else "upload_image"
        // Computed once for the start event; the later events recompute it.
        val isBackgroundUpload = uploadFlowId?.run { SocialAvatarUploadStatus.hasExitedUploadingFlow(uploadFlowId) } ?: false
        SocialAvatarEventLogger.logSocialAvatarUploadRequest("start", startMethod, isBackgroundUpload, "sa_create_req")

        ProfileAvatarPopupHelper.storeUploadingFlowStatus(ImageProcessStep.SA_CREATE_REQ)

        // With no registered flow the method returns without a fail event or callbacks, and the
        // SA_CREATE_REQ step stays stored.
        val service = synchronized(GenerationFlowRegistry) {
            GenerationFlowRegistry.flows[SocialAvatarFlowType.SOCIAL_AVATAR]
        } ?: return
        val createSocialAvatar = service.createAvatar(
            CreateAvatarRequest(
                userMediaList = mDMUploadImageResult.map {
                    // Every upload result shares the same prob and uri; a result without decrypted
                    // data sends an empty string as its image uri.
                    AvatarImageInfo(it.decryptData?.uri ?: "", prob, uri)
                },
                num = entryData.avatarCount,
                conversationId = entryData.conversationId,
                conversationType = entryData.conversationType,
                storyId = entryData.storyId,
                avatarFlag = entryData.avatarFlag,
                avatarNum = avatarNum,
                extendInfo = JSONObject().run {
                    put("original_image_uri", entryData.originalImageUri)
                    if (SocialAvatarAISelfCompatibilityConfig.isAiSelfCompatibilityEnabled()) {
                        // Added only when the compatibility config is on; the value is true when
                        // _0zQT.LJJLIIIJJIZ applied to capturedFrom equals
                        // UploadMethod.METHOD_SHOOT.
                        put("is_from_camera", _0zQT.LJJLIIIJJIZ(entryData.capturedFrom) == UploadMethod.METHOD_SHOOT)
                    }
                    // A null or UNKNOWN scene is left out of the extend info.
                    entryData.generationScene?.takeIf { it != EntranceSource.UNKNOWN }?.let {
                        put("entrance_visited", it.value)
                    }
                    // The JSON is serialized to a string for the request field.
                    toJsonString()
                },
            ),
        )
        // A null response and a response with success false both take the failure branch.
        if (createSocialAvatar?.success == true) {
            val costTime = (SystemClock.elapsedRealtime() - startTime).toFloat()
            val isBackgroundUpload = uploadFlowId?.run { SocialAvatarUploadStatus.hasExitedUploadingFlow(uploadFlowId) } ?: false
            SocialAvatarEventLogger.logSocialAvatarUploadRequest("success", startMethod, isBackgroundUpload, "sa_create_req", costTime)

            // Clears the keva flag and the stored step, so no upload flow counts as in progress
            // once the server has accepted the request.
            ProfileAvatarPopupHelper.getKeva().storeBoolean("uploading_flow_started", false)
            ProfileAvatarPopupHelper.storeUploadingFlowStatus(ImageProcessStep.NONE)

            // Start avatar task
            startAvatarTask(scope, createSocialAvatar.taskId, onAvatarStatusChange, onStatusFailureReason, onFlowError)

            // Notify fast flow service
            uploadFlowId?.let {
                // The flow is marked as started only when a flow id was given and the SPI
                // implementation is available.
                pluggableSpi(SocialAvatarFastFlowService::class.java)?.markFlowStarted(uploadFlowId, true)
            }
        } else {
            val costTime = (SystemClock.elapsedRealtime() - startTime).toFloat()
            val isBackgroundUpload = uploadFlowId?.run { SocialAvatarUploadStatus.hasExitedUploadingFlow(uploadFlowId) } ?: false
            val errorMsg = "createSocialAvatar is null"
            SocialAvatarEventLogger.logSocialAvatarUploadRequest("fail", startMethod, isBackgroundUpload, "sa_create_req", costTime, errorMsg)
            // Both callbacks fire, the flow error first and then the status failure reason.
            onFlowError(PinnedFlagState.FAILURE_IMAGE_INTERNAL_ERROR)
            onStatusFailureReason.invoke(StatusFailureReason.FAILURE_SOCIAL_AVATAR_CREATE)
        }
    }

    suspend fun cropImage(
        imagePath: String,
        originImagePath: String,
        faceRect: RectF,
        uploadFlowId: String?,
        isManualShoot: Boolean,
    ): MutableList<DMUploadImageResult> {
        val startTime = SystemClock.elapsedRealtime()

        // Kotlin allows this val to be read after the try because every path that leaves the try
        // without assigning it throws.
        val cropImagePath: String
        try {
            ProfileAvatarPopupHelper.storeUploadingFlowStatus(ImageProcessStep.CROP)
            val startMethod = if (isManualShoot) "manual_shoot" else "upload_image"
            val isBackgroundUpload = uploadFlowId?.run { SocialAvatarUploadStatus.hasExitedUploadingFlow(uploadFlowId) } ?: false
            SocialAvatarEventLogger.logSocialAvatarUploadRequest("start", startMethod, isBackgroundUpload, "crop")
            // The crop is built from the original image, while imagePath is used only for the
            // output name and as the first upload.
            val source = decodeBitmap(originImagePath, null)
            if (source == null) {
                val endTime = SystemClock.elapsedRealtime()
                val costTime = endTime - startTime
                val errorMsg = "Bitmap is null"
                SocialAvatarEventLogger.logSocialAvatarUploadRequest("fail", startMethod, isBackgroundUpload, "crop", costTime.toFloat(), errorMsg)
                // Thrown after its own fail log; the handler below rethrows it without logging
                // again.
                throw SocialAvatarRuntimeException()
            }

            // ==== Keep the top (1 - faceRect.bottom) part of the image
            val height = source.height
            val width = source.width
            // Example: a height of 1000 and a faceRect.bottom of 0.3 give a cropHeight of 0.7 and
            // keep rows 0 to 699. The cap only applies when bottom is negative; a bottom of 1 or
            // more gives a height of 0 or less, which Bitmap.createBitmap rejects with an
            // exception that reaches the generic handler below.
            val cropHeight = if (1 - faceRect.bottom > 1) 1f else 1 - faceRect.bottom
            val faceHeight = height * cropHeight
            val headImageRaw = Bitmap.createBitmap(source, 0, 0, width, faceHeight.toInt())

            // ==== Pad bottom of image with black background
            val finalImage: Bitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            // The output keeps the source's full size; after the black fill, the kept top part is
            // drawn at the origin, so everything below it stays black.
            val canvas = Canvas(finalImage)
            canvas.drawColor(Color.BLACK)
            canvas.drawBitmap(headImageRaw, 0f, 0f, null)

            // Save the padded image
            cropImagePath =
                AIGCPictureHandler.resolvePath("/${imagePath.hashCode()}_crop" + ".jpeg")
            // The path is derived from imagePath.hashCode, so crops of the same input path
            // overwrite the same file.
            BitmapSaver.saveBitmap(finalImage, cropImagePath, Bitmap.CompressFormat.PNG, 100)

            val costTime = (SystemClock.elapsedRealtime() - startTime).toFloat()
            SocialAvatarEventLogger.logSocialAvatarUploadRequest("success", startMethod, isBackgroundUpload, "crop", costTime)
        } catch (e: SocialAvatarRuntimeException) {
            throw e
        } catch (e: Exception) {
            val startMethod = if (isManualShoot) "manual_shoot" else "upload_image"
            val isBackgroundUpload = uploadFlowId?.run { SocialAvatarUploadStatus.hasExitedUploadingFlow(uploadFlowId) } ?: false
            val costTime = (SystemClock.elapsedRealtime() - startTime).toFloat()
            val errorMsg = e.message ?: e::class.java.simpleName
            SocialAvatarEventLogger.logSocialAvatarUploadRequest("fail", startMethod, isBackgroundUpload, "crop", costTime, errorMsg)
            // Other errors are logged with their message or class name and replaced by a plain
            // SocialAvatarRuntimeException, which does not carry the original.
            throw SocialAvatarRuntimeException()
        }

        // The upload runs outside the try, so its errors reach the caller exactly as uploadImages
        // throws them; the three paths are passed in this order.
        return uploadImages(
            arrayOf(
                imagePath,
                originImagePath,
                cropImagePath,
            ),
            uploadFlowId,
            isManualShoot,
        )
    }

    /**
     * Reports the outcome with the cumulative attemptCount from tnsCheck; the strings go through
     * putSanitized, while the count is put as an int.
     */
    fun logTnsCheck(startMethod: UploadMethod, outcome: String) {
        with(ParamsBuilder()) {
            putSanitized("start_method", startMethod.param)
            putSanitized("outcome", outcome)
            putInt(attemptCount, "attempts")
            trackEventAll("social_avatar_input_tns_check", params)
        }
    }
}
