/*
 * Coroutine body that puts an AI theater generating message into its failed state. It builds
 * creation-launcher enter params from the model and task ids and reads the stored status for the
 * message's uuid. When the slot is already failed or that status differs from the GENERATION code,
 * it dispatches the social entry if AIGCMobKeva.consumeFirstResult allows it for the card's task
 * id, and records a server failure. It then clears the GENERATION status, sets the status text and
 * action button text from string resources, removes the button's start icon, and wires the button
 * and the icon to PoiClickHandler. create copies the captured values into a fresh instance, and
 * invoke runs it at once.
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
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(
        c = "com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialGeneratingReusedUISlot$showFailView$3$1",
        f = "AITheaterSocialGeneratingMessageListProtocol.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ShowFailViewContinuation extends SuspendLambdaBase implements Function2<CoroutineContextHolder, CoroutineContinuation<? super Unit>, Object> {
    public final AIGCSocialModel model;
    public final List<String> taskIds;
    public final AITheaterSocialGeneratingReusedUISlot slot;
    public final String scene;
    public final Long timestamp;

    public ShowFailViewContinuation(AIGCSocialModel model, List<String> taskIds, AITheaterSocialGeneratingReusedUISlot slot, String scene, Long timestamp,
            CoroutineContinuation<? super ShowFailViewContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.model = model;
        this.taskIds = taskIds;
        this.slot = slot;
        this.scene = scene;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Paired with the end call just before the return.
        TraceLogger.begin("AITheaterSocialGeneratingReusedUISlot@aa9e.showFailView$3$1");
        CoroutineIntrinsicsHelper.getCoroutineSuspended();
        // Rethrows if the continuation was resumed with a failure, so the body runs only on a
        // normal resume.
        ResultUtils.throwOnFailure($result);
        // Built before the branch because both PoiClickHandlers below take it as well.
        IAITheaterCreationLauncher.EnterParams enterParams = AITheaterCreationLauncher.createEnterParams(this.model, false, this.taskIds);
        int statusCode = MsgStatusStore.getStatusCode(MessageExtractor.extract((MessageLeftIconHost) ItemParamsProvider.get(this.slot)).getUuid());
        GenerationErrorType generation = GenerationErrorType.GENERATION;
        // True when the stored code is anything but GENERATION's type; a stored code equal to it
        // gives false, and the branch then depends on isFailed alone.
        boolean statusChanged = statusCode != generation.getType();
        if (this.slot.isFailed() || statusChanged) {
            Keva keva = AIGCMobKeva.keva;
            IcAigcCommonMessageCard card = ((AigcCardHolder) ItemParamsProvider.get(this.slot)).getAigcCard();
            TaskInfo taskInfo;
            String taskId;
            // A missing card or taskInfo gives a null taskId, which is still passed to
            // consumeFirstResult.
            if (card != null && (taskInfo = card.taskInfo) != null) {
                taskId = taskInfo.taskId;
            } else {
                taskId = null;
            }
            // Only the dispatch is gated by this check; trackFailure below runs whenever the
            // branch is entered.
            if (AIGCMobKeva.consumeFirstResult(null, taskId)) {
                AITheaterCreationLauncher.dispatchSocial(enterParams, this.scene, this.timestamp);
            }
            // A null model gives a null conversation id in the failure event.
            String conversationId = this.model != null ? this.model.conversationId : null;
            AITheaterCreationLauncher.trackFailure(BoxingUtils.boxInt(1), conversationId, "generate_aitheater_video_server_fail");
        }
        // The status is cleared whether or not the branch ran.
        String uuid = MessageExtractor.extract((MessageLeftIconHost) ItemParamsProvider.get(this.slot)).getUuid();
        MsgStatusStore.clearStatus(generation.getType(), uuid);
        ((TextView) this.slot.statusTextLazy.getValue()).setText(ResourceTextHelper.getResourceText(R.string.cxn));
        // The start icon is cleared before the new label is set.
        this.slot.getActionButton().setButtonStartIcon(null);
        this.slot.getActionButton().setText(ResourceTextHelper.getResourceText(R.string.cy3));
        // Both handlers share model, enterParams and slot; only the trailing 10 or 11 differs
        // between the button and the icon.
        ViewUtils.setClickListener(new PoiClickHandler(this.model, enterParams, this.slot, 10), this.slot.getActionButton());
        ViewUtils.setClickListener(new PoiClickHandler(this.model, enterParams, this.slot, 11), this.slot.getIconView());
        Unit value = Unit.INSTANCE;
        TraceLogger.end("AITheaterSocialGeneratingReusedUISlot@aa9e.showFailView$3$1");
        return value;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Copies all five captured values, so each invoke starts from a fresh instance.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ShowFailViewContinuation(this.model, this.taskIds, this.slot, this.scene, this.timestamp, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, CoroutineContinuation<? super Unit> continuation) {
        // Resumes at once with Unit, which passes throwOnFailure.
        return ((ShowFailViewContinuation) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
