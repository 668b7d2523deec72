/*
 * Runs one submit of the effect editor and records the outcome in the view model's state. A
 * non-apply call only clears the loading flag. Otherwise the effect data's mode picks one of two
 * paths: an edit of an existing effect, which sends an edit event, or a publish of the draft. The
 * publish path runs a preparation step on the IO dispatcher, awaits the publish in the given
 * scope, and on success saves the draft and removes temporary files. The isDoingPublish flag
 * blocks a second publish while one is running, and every exit ends the trace section opened at
 * the start.
 */
package app.ui

import android.net.Uri
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftExtraCampaignInfo
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftExtraInfo
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditVM
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Body of the coroutine launched by `submitChange`.
 *
 * Without [apply] it only updates the state and returns. Otherwise it shows the loading state and,
 * depending on `data.mode`, either submits an edit of an existing effect or publishes the current
 * draft. The result is logged and stored in the state.
 */
internal suspend fun EffectEditVM.submitChange(
    scope: CoroutineScope,
    apply: Boolean,
    effectImage: EffectEditState,
) {
    // Each return below first calls TraceSection.end with this same name, so begin and end stay
    // paired on every path.
    TraceSection.begin("EffectEditVM@62f.submitChange\$1\$1")
    EffectLogger.info(
        EffectLogLevel.INFO,
        "AmeEffectPublisher",
        StringBuilderUtils.release(
            StringBuilderUtils.newStringBuilder()
                .append("submitChange launch, data.mode ")
                .append(this.effectData().mode)
        )
    )
    // With apply false nothing is submitted and submitResult is left as it was.
    if (!apply) {
        this.setState { copy(loading = false) }
        TraceSection.end("EffectEditVM@62f.submitChange\$1\$1")
        return
    }
    // Loading is switched on before the mode dispatch, so it is already set while the slow edit or
    // publish calls run.
    this.setState { copy(loading = true) }
    EffectLogger.info(
        EffectLogLevel.INFO,
        "AmeEffectPublisher",
        StringBuilderUtils.release(
            StringBuilderUtils.newStringBuilder()
                .append("submitChange launch loading = true, isDoingPublish ")
                .append(this.isDoingPublish)
        )
    )

    // The when is used as a value, so it must be exhaustive; these two branches therefore cover
    // every mode.
    val result: SubmitResult = when (this.effectData().mode) {
        EditMode.EDIT -> {
            // With no effect or no effect id there is nothing to edit, so the call returns without
            // a result.
            val componentId = this.effectData().effect?.effectId ?: run {
                TraceSection.end("EffectEditVM@62f.submitChange\$1\$1")
                return
            }
            val effect = this.effectData().effect ?: run {
                TraceSection.end("EffectEditVM@62f.submitChange\$1\$1")
                return
            }
            val effectSource = effect.effectSource
            val url = effectImage.effectImage?.url
            // coroutineScope suspends until launchEdit and any children it starts have finished,
            // so editResult is final before it is logged.
            val editResult = coroutineScope {
                launchEdit(effectSource, url, componentId, effectImage.iconPath)
            }

            val params = createEditParams(this.effectData())
            // The value comes first and the key second: 1 for a SuccessResult, 0 for any other
            // result.
            params.putInt(if (editResult is SuccessResult) 1 else 0, "is_success")
            // The effect name is compared with iconPath. If they differ and an image was picked,
            // the action is "name, thumbnail". If only the name differs, it is "name". In every
            // other case it is "thumbnail", including when neither changed.
            if (this.effectData().effect?.name != effectImage.iconPath && effectImage.effectImage != null) {
                params.putString("action_type", "name, thumbnail")
            } else if (this.effectData().effect?.name != effectImage.iconPath) {
                params.putString("action_type", "name")
            } else {
                params.putString("action_type", "thumbnail")
            }
            params.putString("enter_from", this.effectData().enterFrom)
            EventLogger.sendEvent("submit_mobile_effect_edit", params.params)
            editResult
        }
        EditMode.PUBLISH -> {
            // A publish already in progress makes this call return at once, so repeated taps do
            // not start a second upload.
            if (this.isDoingPublish) {
                TraceSection.end("EffectEditVM@62f.submitChange\$1\$1")
                return
            }
            // The flag is set before the draft check, so the missing-draft return below has to
            // clear it again.
            this.isDoingPublish = true

            val draftInfo = this.effectData().draftInfo ?: run {
                this.isDoingPublish = false
                TraceSection.end("EffectEditVM@62f.submitChange\$1\$1")
                return
            }
            // The picked image's file path comes first; the icon path taken from the draft is only
            // the fallback when no image URL exists.
            val effectIdByNameAndUrl = effectImage.effectImage?.url?.path
                ?: this.effectData().draftInfo?.let { draftIconPath(it) }

            val data = this.effectData()
            val bundle2 = createResolveRequest(data, null, EffectActionType.PUBLISH.tag)
            putTemplate(bundle2.params, data.publishData)
            putCampaign(bundle2.params, state.effectHint)
            bundle2.putBoolean("is_photo_mode", data.isPhotoMode)
            EventLogger.sendEvent("publish_effect_click", bundle2.params)
            this.withState { onPublishClicked(it) }

            val drawableDraftInfo = this.effectData().draftInfo?.iconEdit
            val effectDesc = effectImage.effectImage?.url?.path
            val path = this.effectData().draftInfo?.let { draftEffectPath(it) }
            // The publish preparation runs on the IO dispatcher and finishes before submitPublish
            // is started.
            withContext(Dispatchers.IO) {
                launchPublish(path, drawableDraftInfo, effectDesc)
            }

            // The publish runs as an async job in the passed scope. Cancelling that job makes
            // await throw the CancellationException handled below.
            val deferred = scope.async { submitPublish(effectImage, this@submitChange, effectIdByNameAndUrl) }
            val startTime = System.currentTimeMillis()
            val publishResult: SubmitResult = try {
                deferred.await()
            } catch (e: CancellationException) {
                // The user closed the loading dialog: report the cancellation and go on with a cancelled result.
                val session = this.publishSessionLazy.value
                val publishData = this.effectData().publishData
                val loadingParams = this.loadingLogParamsLazy.value
                val enterFrom = this.effectData().enterFrom
                val resultInfo = PublishResultInfo(publishData, startTime, enterFrom = enterFrom)
                resultInfo.isCancelled = true
                // Two durations are reported: this one counts from the publish session's start
                // time, while upload_duration counts from the local startTime taken just before
                // await.
                resultInfo.duration = System.currentTimeMillis() - session.startTime
                EventLogger.logPublishResult(
                    resultInfo,
                    PublishError("UpdateEffectResult.UserCancel", -9005, "loading_cancel")
                )
                val closeParams: HashMap<String, String> = LinkedHashMap()
                closeParams.putAll(loadingParams)
                closeParams["upload_duration"] = (System.currentTimeMillis() - startTime).toString()
                // A null publishData or enterFrom is logged as an empty value.
                closeParams["ame_enter_from"] = publishData?.enterFrom ?: ""
                EventLogger.sendEvent("publish_effect_loading_close", closeParams)
                // The cancellation is turned into CancelledResult, so the code after the when
                // still logs it and stores it as submitResult.
                CancelledResult
            }

            if (publishResult is PublishSuccess) {
                val sourceType = this.publishSourceType(effectImage)
                val extraInfo = CKEDraftExtraInfo(null)
                val campaignId = effectImage.campaignId
                // Campaign info is attached to the draft only when the state carries a campaign
                // id.
                if (campaignId != null) {
                    extraInfo.campaignInfo = CKEDraftExtraCampaignInfo(campaignId, "")
                }

                // Point the edited icons at the files returned by the publish step.
                val images = listOf(effectImage.firstIcon?.image, effectImage.secondIcon?.image)
                // images always holds two entries, either of which may be null. An empty icons
                // list from the publish result gives no replacements.
                val icons: List<EditImage> = if (publishResult.icons.isNotEmpty() && images.isNotEmpty()) {
                    val replaced = ArrayList<EditImage>()
                    // The male and female icons are each matched to the edited image whose URL
                    // path equals their originPath. The match keeps that image but points its URL
                    // at the returned local file. The list can end with zero, one or two entries,
                    // male first.
                    val maleIcon = findIcon(IconType.EFFECT_ICON_MALE, publishResult.icons)
                    val femaleIcon = findIcon(IconType.EFFECT_ICON_FEMALE, publishResult.icons)
                    if (maleIcon != null) {
                        val image = images.firstOrNull { it?.url?.path == maleIcon.originPath }
                        if (image != null) {
                            replaced.add(EditImage.withUrl(image, Uri.fromFile(TrackedFile(maleIcon.localPath))))
                        }
                    }
                    if (femaleIcon != null) {
                        val image = images.firstOrNull { it?.url?.path == femaleIcon.originPath }
                        if (image != null) {
                            replaced.add(EditImage.withUrl(image, Uri.fromFile(TrackedFile(femaleIcon.localPath))))
                        }
                    }
                    replaced
                } else {
                    emptyList()
                }

                val hint = effectImage.effectHint
                val iconChanged = effectImage.iconChanged
                val image = effectImage.effectImage
                val iconId = image?.effectImgCreatorData?.iconId
                val applyEffectChecked = image?.effectImgCreatorData?.applyEffectChecked
                val iconSelectType = effectImage.effectImage?.effectImgCreatorData?.iconSelectType?.intValue
                saveDraft(
                    draftInfo,
                    publishResult.resourceId,
                    publishResult.effectId,
                    icons,
                    hint,
                    sourceType = sourceType,
                    iconChanged = iconChanged,
                    iconId = iconId,
                    applyEffectChecked = applyEffectChecked,
                    iconSelectType = iconSelectType,
                    extraInfo = extraInfo,
                )

                // The local icon files are deleted only after saveDraft has received URIs pointing
                // at them.
                for (icon in publishResult.icons) {
                    FileUtils.delete(icon.localPath)
                }
                // AIGC effects also remove the draft's original icon file and the generated video.
                if (this.effectData().isAIGCEffect) {
                    FileUtils.delete(this.effectData().draftInfo?.iconInfo?.originIconPath)
                    FileUtils.delete(this.effectData().aigcVideoPath)
                }
                // The published mobile effect is linked to this draft by its draftId.
                updatePublishedDraft(publishResult.mobileEffect, draftInfo.draftId)
            }
            // The flag is cleared for success, failure and cancelled results alike, once the
            // success work above has run.
            this.isDoingPublish = false
            publishResult
        }
    }

    EffectLogger.info(
        EffectLogLevel.INFO,
        "AmeEffectPublisher",
        StringBuilderUtils.release(
            StringBuilderUtils.newStringBuilder()
                .append("submitChange launch submit: ")
                .append(result)
        )
    )
    ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD(
        "DiyProp",
        StringBuilderUtils.release(
            StringBuilderUtils.newStringBuilder()
                .append("submit: ")
                .append(result)
        )
    )
    // Storing submitResult is the last step before the trace ends, so observers see the same value
    // that was logged above.
    this.setState { copy(submitResult = result) }
    TraceSection.end("EffectEditVM@62f.submitChange\$1\$1")
}
