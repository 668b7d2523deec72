/*
 * Declares 19 sources of observable sticker state as EventSubject, EventStream, StateHolder,
 * ValueFlow or MutableValueFlow; AbstractStickerComponent forwards each of them unchanged.
 */
package app.ui;

import com.bytedance.als.StateHolder;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Collection;

// Sticker Stream Provider
public interface StickerStreamProvider {
    EventSubject<IndexedPayload> observeRecordEvents();
    EventSubject<Boolean> observeGuideVisibility();
    EventStream<Boolean> observeReadyState();
    StateHolder<Boolean> observeMutedState();
    EventStream<AbstractItem> observeSelectedItem();
    EventStream<Boolean> observeProgressState();
    EventSubject<RecordCenterColorType> observeCountdown();
    EventSubject<SceneBase> observeDraft();
    EventSubject<AbstractItem> observeTrim();
    EventStream<BaseDiff> observeStatus();
    EventSubject<Effect> observeEffectChanges();
    EventSubject<BaseDiff> observeError();
    StateHolder<Boolean> observeBusyState();
    /**
     * getSlipEffects and observeCollection share the element type Collection<IndexedSlipEffect>
     * but come from separate methods, with a writable and a read-only flow type.
     */
    MutableValueFlow<Collection<IndexedSlipEffect>> getSlipEffects();
    EventStream<Boolean> observeLoading();
    ValueFlow<Collection<IndexedSlipEffect>> observeCollection();
    StateHolder<Boolean> observeVisible();
    EventStream<SceneBase> getSceneStream();
    EventStream<IndexedPayload> getPayloadStream();
}
