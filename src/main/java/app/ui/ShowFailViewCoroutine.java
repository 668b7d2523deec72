/*
 * Coroutine body that switches a generating message card into its failure state. It builds enter
 * parameters from the model and targets and reads the stored status code for the card's message.
 * Unless that code is the violation type and the slot cannot retry, it may dispatch the social
 * result and tracks a check-fail event. It then stores the violation type for the message, sets
 * the title and action text, and binds the action button and icon to click handlers carrying the
 * same parameters.
 */
package app.ui;

import android.widget.TextView;

import app.ui.click.PoiClickHandler;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel;
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher;
import com.ss.android.ugc.aweme.theater.social.card.IcAigcCommonMessageCard;
import com.ss.android.ugc.aweme.theater.social.card.TaskInfo;
import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialGeneratingReusedUISlot;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialGeneratingReusedUISlot$showFailView$4$1", f = "AITheaterSocialGeneratingMessageListProtocol.kt", l = {}, m = "invokeSuspend")
public final class ShowFailViewCoroutine extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    // create copies these captured arguments into each new instance, so every run sees the same
    // model, targets, slot, result URL and template id.
    public final AIGCSocialModel $model;
    public final List<String> $targets;
    public final AITheaterSocialGeneratingReusedUISlot slot;
    public final String $resultUrl;
    public final Long $templateId;

    public ShowFailViewCoroutine(AIGCSocialModel model, List<String> targets, AITheaterSocialGeneratingReusedUISlot slot, String resultUrl, Long templateId, Continuation<? super ShowFailViewCoroutine> completion) {
        super(2, (Continuation) completion);
        this.$model = model;
        this.$targets = targets;
        this.slot = slot;
        this.$resultUrl = resultUrl;
        this.$templateId = templateId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShowFailViewCoroutine(this.$model, this.$targets, this.slot, this.$resultUrl, this.$templateId, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineContextHolder scope, Continuation<? super Unit> completion) {
        // Each invoke builds a fresh instance and runs it at once with Unit, so no state carries
        // over between invocations.
        return ((ShowFailViewCoroutine) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AITheaterSocialGeneratingReusedUISlot@aa9e.showFailView$4$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultChecker.throwOnFailure(result);
        AITheaterCreationLauncher launcher = AITheaterCreationLauncher.instance;
        AIGCSocialModel model = this.$model;
        List<String> targets = this.$targets;
        launcher.getClass();
        IAITheaterCreationLauncher.EnterParams params = AITheaterCreationLauncher.createEnterParams(model, false, targets);
        // The status code is looked up by the uuid of the message extracted from the slot's item
        // parameters.
        int statusCode = MsgStatusStore.getStatusCode(MessageExtractor.extractMessage(((MessageLeftIconHost) ItemParamsProvider.getParams(this.slot))).getUuid());
        GenerationErrorType violation = GenerationErrorType.VIOLATION;
        // notViolation becomes 0 only when the stored code equals VIOLATION's type; for example,
        // that code on a non-retryable slot skips the block below, while any other code enters it
        // regardless of canRetry.
        int notViolation = 1;
        if (statusCode == violation.getType()) {
            notViolation = 0;
        }

        // Report the failed check unless the failure was a violation that cannot be retried
        if (this.slot.canRetry() || notViolation != 0) {
            Keva keva = AIGCMobKeva.kevaRepo;
            TaskInfo taskInfo = null;
            IcAigcCommonMessageCard card = ((AigcCardHolder) ItemParamsProvider.getParams(this.slot)).getAigcCard();
            if (card != null) {
                taskInfo = card.taskInfo;
            }

            // A missing card or task info leaves taskId null, which is still passed to
            // consumeFirstResult.
            String taskId = taskInfo == null ? null : taskInfo.taskId;

            // dispatchSocial runs only when consumeFirstResult returns true, while the fail event
            // below is tracked on every pass through this block.
            if (AIGCMobKeva.consumeFirstResult(null, taskId)) {
                AITheaterCreationLauncher.dispatchSocial(params, this.$resultUrl, this.$templateId);
            }

            AIGCSocialModel socialModel = this.$model;
            String conversationId;
            if (socialModel == null) {
                conversationId = null;
            }
            else {
                conversationId = socialModel.conversationId;
            }

            // A null model yields a null conversation id instead of skipping the event.
            AITheaterCreationLauncher.trackEvent(BoxingUtils.boxInt(1), conversationId, "generate_aitheater_video_check_fail");
        }

        // Stored under the same uuid read above, so a later pass reads VIOLATION's type for this
        // message if the store returns what was saved.
        MsgStatusStore.saveStatus(violation.getType(), MessageExtractor.extractMessage(((MessageLeftIconHost) ItemParamsProvider.getParams(this.slot))).getUuid());
        ((TextView) this.slot.titleLazy.getValue()).setText(ResourceTextHelper.getResourceText(com.ss.android.ugc.tiktok.lite.R.string.cy4));
        this.slot.getActionButton().setButtonStartIcon(null);
        this.slot.getActionButton().setText(ResourceTextHelper.getResourceText(com.ss.android.ugc.tiktok.lite.R.string.cy3));
        // Both handlers share the model, parameters and slot and differ only in their last integer
        // argument; one is bound to the action button and one to the icon view.
        ViewUtils5.bindClick(new PoiClickHandler(this.$model, params, this.slot, 12), this.slot.getActionButton());
        ViewUtils5.bindClick(new PoiClickHandler(this.$model, params, this.slot, 13), this.slot.getIconView());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AITheaterSocialGeneratingReusedUISlot@aa9e.showFailView$4$1");
        return unit;
    }
}
