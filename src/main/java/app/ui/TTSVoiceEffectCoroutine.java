/*
 * Coroutine body for the TTS fragment that hides the status view and shows the empty-speaker
 * state, but only if the fragment still has an activity that is not finishing. invoke makes a copy
 * bound to the given continuation and runs it at once. Every exit closes the trace section it
 * opened.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.gamora.editorpro.tts.TTSFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.tts.TTSFragment$realFetchVoiceEffect$1$3", f = "TTSFragment.kt", l = {}, m = "invokeSuspend")
public final class TTSVoiceEffectCoroutine extends SuspendLambda implements Function2 {
    public final TTSFragment fragment;

    public TTSVoiceEffectCoroutine(TTSFragment tTSFragment, Continuation<? super TTSVoiceEffectCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = tTSFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TTSVoiceEffectCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTSFragment@e32f.realFetchVoiceEffect$1$3");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // Rethrows a failed incoming result before any UI work.
        ResultUtils.throwOnFailure(obj);
        // This is skipped when the fragment is detached or its activity is finishing, so the views
        // of a departing screen are left alone.
        if (this.fragment.getActivity() != null) {
            Activity activity = this.fragment.getActivity();
            if (activity == null || !activity.isFinishing()) {
                StatusView statusView = this.fragment.statusView;
                if (statusView != null) {
                    // Visibility 8 is View.GONE, so the status view is removed from layout.
                    CommonUtils.setVisibility(8, statusView);
                }
                this.fragment.addEmptySpeaker();
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("TTSFragment@e32f.realFetchVoiceEffect$1$3");
                return unit;
            }
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("TTSFragment@e32f.realFetchVoiceEffect$1$3");
        return unit2;
    }
}
