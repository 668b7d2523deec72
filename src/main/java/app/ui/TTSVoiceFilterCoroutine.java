/*
 * Coroutine body that installs the given speaker list into the TTS fragment. It hides the status
 * view, copies the speakers into the fragment's list, adds the voice-clone bean and filters out
 * entries that must not be shown. It then mirrors the survivors into the read-text holder and
 * refreshes the list. Whenever a stage leaves nothing, it shows the empty-speaker state instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.commerce.tools.music.ICommerceToolsMusicService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean;
import com.ss.android.ugc.gamora.editorpro.tts.TTSFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.tts.TTSFragment$realFetchVoiceEffect$1$2", f = "TTSFragment.kt", l = {}, m = "invokeSuspend")
public final class TTSVoiceFilterCoroutine extends SuspendLambda implements Function2 {
    public final List<ReadTextEffectBean> speakers;
    public final TTSFragment fragment;

    public TTSVoiceFilterCoroutine(TTSFragment tTSFragment, List<ReadTextEffectBean> list, Continuation<? super TTSVoiceFilterCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = tTSFragment;
        this.speakers = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TTSVoiceFilterCoroutine(this.fragment, this.speakers, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTSFragment@e32f.realFetchVoiceEffect$1$2");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        StatusView statusView = this.fragment.statusView;
        if (statusView != null) {
            CommonUtils.setVisibility(8, statusView);
        }
        // An empty input goes straight to the empty state without touching the fragment's current
        // list.
        if (this.speakers.isEmpty()) {
            this.fragment.addEmptySpeaker();
        } else {
            // The list is cleared and refilled in place, so the fragment keeps the same list
            // object.
            List list = this.fragment.speakerBeans;
            list.clear();
            list.addAll(this.speakers);
            // The voice-clone bean is inserted before filtering, so it passes through the same
            // filters as the other entries.
            this.fragment.insertVoiceCloneBean();
            if (this.fragment.speakerBeans.isEmpty()) {
                this.fragment.addEmptySpeaker();
            } else {
                // Asked once before the loop; when it returns true, restricted voices are dropped.
                boolean filterRestricted = ((ICommerceToolsMusicService) ServiceManager.get().getService(ICommerceToolsMusicService.class)).shouldFilterRestrictedVoices();
                Iterator<ReadTextEffectBean> it2 = this.fragment.speakerBeans.iterator();
                // Removal goes through the iterator, so the list can shrink during the walk
                // without a ConcurrentModificationException.
                while (it2.hasNext()) {
                    ReadTextEffectBean next = it2.next();
                    // Entries with lockEasterEgg equal to 1 are always dropped; for example, [A
                    // locked, B restricted, C plain] with filtering on leaves only C.
                    if (next.mSpeaker.lockEasterEgg == 1) {
                        it2.remove();
                        continue;
                    }
                    if (filterRestricted && next.isRestricted()) {
                        it2.remove();
                        continue;
                    }
                    // Only voice-clone entries whose effect is ready are checked for the flag, and
                    // they stay only when it is true; all other entries are kept.
                    if (EffectHelper.isEffectReady(next.effect)) {
                        EffectExtraHelper effectExtraHelper = EffectExtraHelper.instance;
                        Effect effect = next.effect;
                        effectExtraHelper.getClass();
                        if (EffectHelper.isVoiceCloneEffect(effect) && !EffectExtraHelper.getExtraFlag(effect, false, "is_publich_for_voice_clone")) {
                            it2.remove();
                        }
                    }
                }
                // The holder's items are replaced with the filtered list, so both hold the same
                // entries.
                ReadTextBeanHolder readTextHolder = this.fragment.readTextHolder;
                readTextHolder.items.clear();
                ReadTextBeanHolder readTextHolder2 = this.fragment.readTextHolder;
                readTextHolder2.items.addAll(this.fragment.speakerBeans);
                ReadTextBeanHolder readTextHolder3 = this.fragment.readTextHolder;
                // Filtering may remove everything, and then the empty state is shown and the list
                // is not refreshed.
                if (readTextHolder3.items.isEmpty()) {
                    this.fragment.addEmptySpeaker();
                    Unit unit = Unit.INSTANCE;
                    TraceLogger.end("TTSFragment@e32f.realFetchVoiceEffect$1$2");
                    return unit;
                }
                // The speaker list is refreshed with true only when at least one entry survived.
                this.fragment.refreshSpeakerList(true);
            }
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("TTSFragment@e32f.realFetchVoiceEffect$1$2");
        return unit2;
    }
}
