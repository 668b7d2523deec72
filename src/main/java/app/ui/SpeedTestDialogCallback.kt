/*
 * Handles progress, success and failure callbacks for a manual network speed test shown in a
 * dialog. Progress only refreshes the live speed label. Success with room info present builds a
 * styled summary and rotates the status image to a gauge angle. When shouldApplyResult passes, it
 * also reports events, may switch the shared broadcast definition to the suggested one, and hands
 * the result to onResult. Failure records a cancelled or failed state, reports when applying and
 * shows the error view; both outcomes write the SpeedTestSessionState fields.
 */
package app.ui

import android.animation.ObjectAnimator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import com.bytedance.android.live.broadcast.model.PushStreamInfo
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.livesdk.dataChannel.BroadcastShareScreenDefinition
import com.bytedance.android.livesdk.dataChannel.SuggestedDefinitionByManuallySpeedDetection
import com.bytedance.android.livesdk.game.broadcast.speeddetector.GamePreparationNetworkSpeedDetectionDialog
import com.bytedance.android.livesdk.livesetting.game.TtliveGameEnableCategoryGearsSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale

class SpeedTestDialogCallback(
    private val dialog: GamePreparationNetworkSpeedDetectionDialog
) : DetectCallback2 {
    override fun onProgress(speedKbps: Long) {
        // Divides by 1024 twice and multiplies by 8, so 1,048,576 becomes 8.0; Locale.US keeps a
        // dot as the decimal separator.
        val mbps = speedKbps / 1024.0f / 1024.0f * 8
        val value = String.format(Locale.US, "%.1f", mbps)
        dialog.speedValueView?.text = ResourceUtils.getStringFormatted(R.string.py_, value)
    }

    override fun onSuccess(uploadSpeedKbps: Long, downloadSpeedKbps: Long, onResult: (Long, String) -> Unit) {
        // Returns before any reporting or state saving when the dialog is hidden or detached, so
        // no session state is written in that case.
        if (dialog.isHidden || dialog.isDetached) {
            return
        }
        // Read before the switch below overwrites this channel value, so events report the
        // definition in use before the test.
        val qualityDefinition =
            DataChannelGlobal.get(BroadcastShareScreenDefinition::class.java) as PushStreamInfo.Quality?
        val beforeSwitchDefinition = qualityDefinition?.sdkKey ?: ""
        // Elapsed milliseconds since the dialog's startTime; later divided by 1000 with
        // truncation, so 2,999 ms reports as 2 seconds.
        val duration = System.currentTimeMillis() - dialog.startTime
        // Example: 2,097,152 gives uploadKb 2048 and mbps 2048 / 1024 * 8 = 16.0, shown as "16.0";
        // uploadKb is reused for the onResult value.
        val uploadKb = uploadSpeedKbps / 1024.0f
        val mbps = uploadKb / 1024.0f * 8
        val value = String.format(Locale.US, "%.1f", mbps)
        // Everything after this, including UI updates, reports, session state and onResult, runs
        // only when room create info is present in the data channel.
        val roomCreateInfo =
            DataChannelGlobal.get(RoomCreateInfoKey::class.java) as RoomCreateInfo?
        if (roomCreateInfo != null) {
            // Falls back to an empty key when there is no last quality; that key then flows into
            // reports, the display name and onResult.
            val suggestDefinition = GameSpeedDetectorAdapterWrapper.getLastQuality()?.sdkKey ?: ""
            // Success report with result code 0, sent only when shouldApplyResult passes isTrue,
            // the same gate used for the definition switch and onResult.
            if (isTrue(dialog.shouldApplyResult())) {
                ReportDefEngine.reportSpeedTest(
                    resultCode = 0,
                    status = GameSpeedDetectorAdapterWrapper.getTestStatus() ?: "",
                    testId = GameSpeedDetectorAdapterWrapper.getLastTestId() ?: "",
                    extraData = mapOf(
                        "upload_speed" to uploadSpeedKbps,
                        "download_speed" to downloadSpeedKbps,
                        "suggest_sdk_key" to suggestDefinition,
                        "detect_result_network_good" to true
                    )
                )
            }

            // Gears come from the push stream entry keyed 4L: converted multiQualities when the
            // category gears setting is on, otherwise qualityList; either is null if the entry is
            // missing.
            val gears = if (TtliveGameEnableCategoryGearsSetting.isEnable()) {
                GearConverter.convert(
                    roomCreateInfo.pushStreamInfoMap?.get(4L)?.multiQualities
                )
            } else {
                roomCreateInfo.pushStreamInfoMap?.get(4L)?.qualityList
            }
            // 根据 suggestDefinition 获取 qualityContent
            val qualityContent = QualityNameResolver.getQualityDisplayName(suggestDefinition, gears)

            // 构建完整的内容文本
            val speedMbpsText = ResourceUtils.getStringFormatted(R.string.py_, value)
            val titleText = ResourceUtils.getStringResource(R.string.pxt)
            val speedLabelText = ResourceUtils.getStringResource(R.string.pxv)
            val qualityLabelText = ResourceUtils.getStringResource(R.string.pxu)
            // 构建 SpannableStringBuilder 用于设置 SpannableString
            val contentBuilder = StringBuilder().apply {
                // Three lines: title, speed label plus speed text, quality label plus quality
                // name; a null speed text appends nothing.
                append(titleText).append("\n")
                append(speedLabelText).append(speedMbpsText ?: "").append("\n")
                append(qualityLabelText).append(qualityContent)
            }
            // Plain text is built first so indexOf on the builder gives the same positions the
            // spans need in this copy.
            val spannableString = SpannableStringBuilder(contentBuilder.toString())

            // 为 Mbps 值部分设置 SpannableString
            if (!speedMbpsText.isNullOrEmpty()) {
                // indexOf returns the first match; the > 0 check skips both not found (-1) and a
                // match at the very start, and the end check keeps the span inside the text.
                val speedStartIndex = contentBuilder.indexOf(speedMbpsText)
                if (speedStartIndex > 0) {
                    val speedEndIndex = speedStartIndex + speedMbpsText.length
                    if (speedEndIndex <= contentBuilder.length) {
                        // Exclusive bounds mean text inserted at either edge of the speed text is
                        // not styled.
                        spannableString.applyTypefaceSpan(speedStartIndex, speedEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, 500)
                    }
                }
            }

            // 为清晰度内容部分设置 SpannableString
            if (qualityContent.isNotEmpty()) {
                // Same lookup and bounds checks as for the speed text, applied to the resolved
                // quality name.
                val qualityStartIndex = contentBuilder.indexOf(qualityContent)
                if (qualityStartIndex > 0) {
                    val qualityEndIndex = qualityStartIndex + qualityContent.length
                    if (qualityEndIndex <= contentBuilder.length) {
                        spannableString.applyTypefaceSpan(qualityStartIndex, qualityEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, 500)
                    }
                }
            }

            // 解析用于动画的浮点数
            var floatValue = 0f
            try {
                // Parses the one-decimal string, not mbps; on failure the error is logged and
                // floatValue stays 0, which puts the image at the 6 degree minimum.
                floatValue = CastFloatProtector.parseFloat(value)
            } catch (exception: Exception) {
                Logger.logError(
                    "GamePreparationNetworkSpeedDetectionDialog",
                    "speed to float exception ${exception.message}"
                )
            }
            // Stops the pending subscription and running animations so they no longer drive the
            // dialog once the final result is drawn.
            dialog.disposable?.dispose()
            dialog.cancelAnimations()
            dialog.statusImageView?.let { imageView ->
                val rotation = when {
                    // Maps speed to an angle: 120 or more gives 180, 0 or less gives 6, and values
                    // between are linear, e.g. 60 gives 6 + 0.5 * 174 = 93.
                    floatValue >= 120f -> 180f
                    floatValue > 0f && floatValue < 120f -> 6f + (floatValue / 120f) * 174f
                    else -> 6f
                }
                // Animates from the image's current rotation to the target over 400 ms with no
                // delay, using a cubic Bezier easing curve.
                ObjectAnimator.ofFloat(imageView, View.ROTATION, imageView.rotation, rotation).apply {
                    startDelay = 0L
                    this.duration = 400L
                    interpolator = BezierInterpolator2(0.33f, 0.0f, 0.35f, 1.0f)
                    ViewUtils.startAnimatorSafely(this)
                }
            }
            dialog.speedTextView?.let {
                // Adds a 24 dp top margin to the summary view before its text is set.
                setTopMargin(ResourceUtils.dpToPx(24f).toInt(), it)
            }
            dialog.speedTextView?.text = spannableString
            // Uses the same one-decimal format as onProgress, so the final speed label matches the
            // last progress tick.
            dialog.speedValueView?.text = ResourceUtils.getStringFormatted(R.string.py_, value)

            // Lets the user run the test again or use the title bar end button once a result is
            // shown.
            dialog.retryButton?.isEnabled = true
            dialog.titleBar?.setEndTextButtonEnable(true)

            if (isTrue(dialog.shouldApplyResult())) {
                // The definition switch happens only when suggestions are enabled; the selection
                // event and result report below are sent whenever the result is applied.
                if (GameStreamQualityEntityFriendModule.isSuggestionEnabled()) {
                    // 清晰度建议
                    DataChannelGlobal.put(
                        SuggestedDefinitionByManuallySpeedDetection::class.java,
                        suggestDefinition
                    )
                    // 清晰度切换
                    val newDefinition = PushStreamInfo.Quality().apply {
                        // Room info is read again here instead of reusing roomCreateInfo; if it is
                        // now null, the gear list is null and the name is resolved without it.
                        val latestRoomCreateInfo =
                            DataChannelGlobal.get(RoomCreateInfoKey::class.java) as RoomCreateInfo?
                        val ourGears = if (TtliveGameEnableCategoryGearsSetting.isEnable()) {
                            GearConverter.convert(
                                latestRoomCreateInfo?.pushStreamInfoMap?.get(4L)?.multiQualities
                            )
                        } else {
                            latestRoomCreateInfo?.pushStreamInfoMap?.get(4L)?.qualityList
                        }
                        name = QualityNameResolver.getQualityDisplayName(suggestDefinition, ourGears)
                        sdkKey = suggestDefinition
                    }
                    // Posts the suggested key to the ValueBox channel, then stores the new Quality
                    // as the current broadcast definition.
                    DataChannelGlobal.post(
                        ValueBox::class.java,
                        suggestDefinition
                    )

                    DataChannelGlobal.put(
                        BroadcastShareScreenDefinition::class.java,
                        newDefinition
                    )
                    val switchParams = hashMapOf(
                        "name" to newDefinition.name,
                        "sdk_key" to newDefinition.sdkKey
                    )
                    // Saves the new definition's name and sdk_key in the preregister state holder.
                    PreregisterStateHolder.stateHolder.save(switchParams)
                }
                // 选中成功事件上报
                val selectSuccessEvent =
                    LiveEventFactory.create("livesdk_live_anchor_definition_selection_select_success")
                // Records the user id, the definitions before and after the test, and the switch
                // type; previous_definition is the value read before the switch.
                selectSuccessEvent.putValue(UserService.getInstance().user().currentUserId, "anchor_id")
                selectSuccessEvent.putValue(beforeSwitchDefinition, "previous_definition")
                selectSuccessEvent.putValue(suggestDefinition, "current_definition")
                selectSuccessEvent.putValue("auto_speedtest", "switch_type")
                selectSuccessEvent.setLiveType("screen_share")
                selectSuccessEvent.report()
                // Success result report: disconnectType -1, duration in whole seconds and an empty
                // anchorId.
                SpeedTestEventReport.reportManualSpeedTestResult(
                    disconnectType = -1,
                    speedTestResult = "success",
                    anchorId = "",
                    duration = duration / 1000,
                    currentDefinition = beforeSwitchDefinition,
                    suggestedDefinition = suggestDefinition,
                    errorMessage = ""
                )
            }

            // 保存测速状态
            SpeedTestSessionState.isManualSpeedTest = true
            // Session state is saved whenever room info exists, even when the result is not
            // applied, with the suggested key as the definition.
            SpeedTestSessionState.status = SpeedTestResultState.SUCCESS
            SpeedTestSessionState.duration = (duration / 1000).toInt()
            SpeedTestSessionState.definition = suggestDefinition
            if (isTrue(dialog.shouldApplyResult())) {
                // Passes uploadKb * 8 truncated to Long, e.g. 2048 gives 16384, together with the
                // suggested key.
                onResult((uploadKb * 8).toLong(), suggestDefinition)
            }
        }
    }

    override fun onFailure(errorCode: Int, errorMessage: String) {
        // Duration and the previous definition are taken before branching, so both the cancel and
        // the failure paths can use them.
        val duration = System.currentTimeMillis() - dialog.startTime

        val qualityDefinition =
            DataChannelGlobal.get(BroadcastShareScreenDefinition::class.java) as PushStreamInfo.Quality?
        val beforeSwitchDefinition = qualityDefinition?.sdkKey ?: ""

        // The cancel-click and close-dialog codes count as CANCELLED with no result report; any
        // other code is FAILED and reported when applying.
        when (errorCode) {
            DisconnectType.DisconnectTypeManuallyDetectionClickCancel.code,
            DisconnectType.DisconnectTypeManuallyDetectionCloseDialog.code -> {
                SpeedTestSessionState.isManualSpeedTest = true
                SpeedTestSessionState.status = SpeedTestResultState.CANCELLED
                SpeedTestSessionState.duration = (duration / 1000).toInt()
                SpeedTestSessionState.definition = ""
            }
            else -> {
                if (isTrue(dialog.shouldApplyResult())) {
                    SpeedTestEventReport.reportManualSpeedTestResult(
                        disconnectType = errorCode,
                        speedTestResult = "failed",
                        anchorId = "",
                        duration = duration / 1000,
                        currentDefinition = beforeSwitchDefinition,
                        suggestedDefinition = "",
                        errorMessage = errorMessage
                    )
                }
                SpeedTestSessionState.isManualSpeedTest = true
                SpeedTestSessionState.status = SpeedTestResultState.FAILED
                SpeedTestSessionState.duration = (duration / 1000).toInt()
                SpeedTestSessionState.definition = ""
            }
        }
        // This failure report, with result code 1, covers every error code, cancels included, when
        // the result is applied.
        if (isTrue(dialog.shouldApplyResult())) {
            ReportDefEngine.reportSpeedTest(
                resultCode = 1,
                status = GameSpeedDetectorAdapterWrapper.getTestStatus() ?: "",
                testId = GameSpeedDetectorAdapterWrapper.getLastTestId() ?: "",
                extraData = mapOf(
                    "detect_failure_code" to errorCode,
                    "detect_failure_msg" to errorMessage
                )
            )
        }

        // Reports and session state above are written even for a hidden or detached dialog; only
        // the UI update below is skipped.
        if (dialog.isHidden || dialog.isDetached) return
        dialog.disposable?.dispose()
        dialog.cancelAnimations()
        // Forces the progress view visible, animating from whatever visibility it had, then
        // switches it to its error display.
        dialog.progressView?.let {
            val oldVisibility = it.visibility
            it.visibility = View.VISIBLE
            VisibilityAnimator.animateVisibilityChange(oldVisibility, View.VISIBLE, it)
        }
        dialog.progressView?.showError()
        dialog.titleBar?.setEndTextButtonEnable(true)
        LiveTracker.trackEvent("testing_problem")
    }
}
