/*
 * Shows a toast on a captured Fragment using the text and duration of a captured EnterRoomPrompt,
 * as the body of a suspend lambda. A null fragment skips the toast. A null prompt still leads to
 * show being called, with null text and the default duration. invoke builds a fresh instance
 * through create and runs invokeSuspend with Unit, which is always the result.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.EnterRoomPrompt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(className = "com.ss.android.ugc.aweme.ecommercelive.audience.common.business.common.room.EcommerceRoomStatusProvider$tryToast$1", fileName = "EcommerceRoomStatusProvider.kt", lines = {}, methodName = "invokeSuspend")
public final class ShowPromptToastAction extends SuspendLambda implements Function2 {
    public final Fragment fragment;
    public final EnterRoomPrompt prompt;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("EcommerceRoomStatusProvider@51c7.tryToast$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);
        Fragment fragment = this.fragment;
        // The fragment is the only value whose absence prevents the toast.
        if (fragment != null) {
            EnterRoomPrompt prompt = this.prompt;
            ToastBuilder6 toast = new ToastBuilder6(fragment);
            // promptText is passed through unchanged, so null or empty text is not filtered out
            // here.
            toast.setText(prompt != null ? prompt.promptText : null);
            Long duration = prompt != null ? prompt.duration : null;
            // Falls back to 3000 when the prompt or its duration is null. For example, a prompt
            // with duration 5000 gives 5000, and one with a null duration gives 3000.
            toast.setDuration(duration != null ? duration.longValue() : 3000);
            toast.show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcommerceRoomStatusProvider@51c7.tryToast$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowPromptToastAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowPromptToastAction(this.fragment, this.prompt, (Continuation) continuation);
    }

    public ShowPromptToastAction(Fragment fragment2, EnterRoomPrompt prompt2, Continuation<? super ShowPromptToastAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment2;
        this.prompt = prompt2;
    }
}
