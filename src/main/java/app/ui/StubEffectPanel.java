/*
 * Implements EffectPanelView as a panel that keeps no panel state of its own: the only field is an
 * event subject created at construction and handed out unchanged by its getter. Four interface
 * members answer without throwing. isShowing reports false, and showPanel, setVisible and
 * setPreviewing return at once, so a caller can show, toggle visibility or preview without error
 * while isShowing keeps reporting false. Every other interface member raises
 * NotImplementedException before reading its arguments, so no call order, lifecycle binding or
 * controller setup changes the outcome. No member but the getter touches effectEventSubject, so
 * pairs pushed into it reach no other method here.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.aweme.shortvideo.model.GreenScreenMaterial;
import com.ss.android.ugc.aweme.sticker.AiMeStyleInfo;
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.effect.panel.EffectPanelView;

// Stub implementation: apart from a few no-op members, every member throws NotImplementedException
public class StubEffectPanel implements EffectPanelView {
    /**
     * The one piece of state: a final EventSubject of (Effect, EffectEventInfo) pairs, built once
     * per instance at construction. It is public and is also returned by getEffectEventSubject, so
     * both routes reach the same object. Nothing else in this class emits to it or subscribes to
     * it, so any flow of pairs through it is driven entirely by outside code.
     */
    public final EventSubject<Pair<Effect, EffectEventInfo>> effectEventSubject = new EventSubject<>();
    
    /**
     * getController throws on every call, so code that fetches the controller gets an exception
     * rather than null. The message comes from appending two literal pieces to a builder obtained
     * from StringBuilderCache and passing whatever release returns. Every throwing member below
     * builds its message the same way.
     */
    @Override
    public EffectPanelHost2 getController() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }
    
    /**
     * bindView throws before touching lifecycleOwner, container or callback. Nothing is added to
     * the FrameLayout and no callback is kept, and null arguments produce the same exception as
     * real ones.
     */
    @Override
    public void bindView(ActivityHost lifecycleOwner, FrameLayout container, StickerViewConfigure callback) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }
    
    /**
     * attachView fails the same way as bindView, leaving the passed container exactly as it was,
     * so neither binding route can place a view.
     */
    @Override
    public void attachView(ActivityHost lifecycleOwner, FrameLayout container) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }
    
    /**
     * clearCache throws even though the only state here is effectEventSubject, which this call
     * would leave untouched either way.
     */
    @Override
    public void clearCache() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }
    
    /**
     * observeBusy and observeReady throw rather than return a LiveEvent, so a caller that
     * subscribes right after construction gets an exception, not an event that simply never fires.
     */
    @Override
    public LiveEvent<Boolean> observeBusy() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }
    
    @Override
    public LiveEvent<Boolean> observeReady() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }
    
    /**
     * observeEvents throws, and setMessageHandler below throws too, so no EffectMessageHandler can
     * be set here or read back.
     */
    @Override
    public LiveEvent<EffectMessageHandler> observeEvents() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }
    
    /**
     * The handler is never stored, so a later observeEvents call still throws instead of returning
     * anything tied to it.
     */
    @Override
    public void setMessageHandler(EffectMessageHandler handler) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }
    
    /**
     * getPairLiveData throws rather than returning LiveData, so there is no initial Pair of flags
     * for an observer to read.
     */
    @Override
    public LiveData<Pair<Boolean, Boolean>> getPairLiveData() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }
    
    /**
     * getCurrentEffect throws. No current effect is recorded anywhere, because selectEffect,
     * applyEffect and previewEffect throw as well.
     */
    @Override
    public LiveData<Effect> getCurrentEffect() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }
    
    /**
     * getDismissEvent throws, and dismissPanel throws too, so a dismissal can neither be triggered
     * nor observed through this class.
     */
    @Override
    public LiveEvent<Unit> getDismissEvent() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }
    
    /**
     * getTabIndex throws instead of returning a number, so a caller that expects a sentinel such
     * as -1 or 0 for "no tab" gets an exception.
     */
    @Override
    public int getTabIndex() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }
    
    /**
     * isSelected, isExpanded, isCollapsed and isPlaying all throw, unlike isShowing. Code that
     * polls several boolean getters in a row cannot assume they behave alike.
     */
    @Override
    public boolean isSelected() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }
    
    @Override
    public boolean isExpanded() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }
    
    @Override
    public boolean isCollapsed() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }
    
    @Override
    public boolean isPlaying() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * isShowing returns false whatever came before. For example, after showPanel() and then
     * setVisible(true), isShowing() is still false, because neither of those calls stores
     * anything.
     */
    @Override
    public boolean isShowing() {
        return false;
    }

    /**
     * isLoading throws, and so do setLoading, showLoading and hideLoading, so loading state is
     * neither tracked nor reported.
     */
    @Override
    public boolean isLoading() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * setRetryable throws before recording the flag, and getRetryEvent throws too, so retry is
     * neither configured nor signalled.
     */
    @Override
    public void setRetryable(boolean retryable) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * setController, removeController and getController all throw, so a controller passed in is
     * never held. Passing the same controller twice, or passing null, ends the same way.
     */
    @Override
    public void setController(EffectPanelHost2 controller) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void removeController(EffectPanelHost2 controller) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * getTemplateState throws, so no EffectTemplateState object is ever created or returned.
     */
    @Override
    public EffectTemplateState getTemplateState() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * getCloseEvent, getShowEvent, getRefreshEvent and getSwitchEvent each throw. showPanel
     * returns normally but emits nothing, since there is no show event to deliver it through.
     */
    @Override
    public LiveEvent<Unit> getCloseEvent() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveEvent<Unit> getShowEvent() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveEvent<Unit> getRefreshEvent() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveEvent<Unit> getSwitchEvent() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * getPairEvent throws and has no link to effectEventSubject, even though both carry an Effect
     * as the first item of a Pair.
     */
    @Override
    public LiveEvent<Pair<Effect, Boolean>> getPairEvent() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * setVisibleFlag throws, while setVisible further down returns quietly. Switching a caller
     * between the two changes whether it sees an exception.
     */
    @Override
    public void setVisibleFlag(boolean visible) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * expand throws, and so do collapse and setCollapsed. With isExpanded and isCollapsed throwing
     * as well, there is no expand or collapse state to drive or query.
     */
    @Override
    public void expand() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * mergeData throws without reading or changing any data; there is no item list here for it to
     * merge into.
     */
    @Override
    public void mergeData() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * setEnabledState throws. setEnabled, getEnabledLiveData, getEnabledFlow and getEnabledEvent
     * throw as well, so no enabled flag exists in any form.
     */
    @Override
    public void setEnabledState(boolean enabled) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * getResetEvent throws, and reset throws too, so no reset can be issued or observed.
     */
    @Override
    public LiveEvent<Unit> getResetEvent() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveEvent<Unit> getRetryEvent() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void setAnimated(boolean animated) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * setDimmed throws whether the argument is true or false; the value is never looked at.
     */
    @Override
    public void setDimmed(boolean dimmed) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * removeListener throws even for a listener that was never added. addListener throws too, so
     * no listener list is ever built.
     */
    @Override
    public void removeListener(PanelListener3 listener) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * loadMore throws and keeps no paging position, so repeated calls fail identically instead of
     * advancing.
     */
    @Override
    public void loadMore() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void setHighlight(boolean highlight) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * submitItems throws before reading the list. An empty list, a null list and a full list all
     * end in the same exception, and no item count changes.
     */
    @Override
    public void submitItems(List<EffectPanelItem> items) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * setShowBadge throws, and setEffects, which also takes a showBadge flag, throws as well.
     */
    @Override
    public void setShowBadge(boolean showBadge) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void setCollapsed(boolean collapsed) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void collapse() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * setTouchable throws, as do setClickable and setSwipeEnabled, so no touch-related flag is
     * stored.
     */
    @Override
    public void setTouchable(boolean touchable) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * setButtonStates throws before either flag is read, so (true, false) and (false, true) behave
     * identically.
     */
    @Override
    public void setButtonStates(boolean enabled, boolean selected) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * setSortMode throws, so no SortMode2 is stored and none can be read back.
     */
    @Override
    public void setSortMode(SortMode2 mode) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * getDurationFlow throws rather than returning an empty ListFlow, so collectors cannot treat
     * it as "no durations".
     */
    @Override
    public ListFlow<Long> getDurationFlow() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void setPinned(boolean pinned) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveEvent<Unit> getSaveEvent() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * setCoverImage throws without reading the Bitmap. The bitmap is not held or recycled here, so
     * the caller still owns it.
     */
    @Override
    public void setCoverImage(Bitmap bitmap) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * setGreenScreenMaterials throws before reading the list. getBinding and getUiState, which use
     * green-screen types further down, throw too.
     */
    @Override
    public void setGreenScreenMaterials(ArrayList<GreenScreenMaterial> materials) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * getActions throws rather than returning an Observable4, and getPendingActions near the end
     * throws as well, so no action stream is available.
     */
    @Override
    public Observable4<PanelActionEvent2> getActions() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * getFaceSticker throws, so it never returns a FaceStickerBean, not even null.
     */
    @Override
    public FaceStickerBean getFaceSticker() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * setFilter and removeFilter throw. removeItem, filterItems and findItem, which also work with
     * EffectInterceptor, throw as well.
     */
    @Override
    public void setFilter(EffectInterceptor filter) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void removeFilter(EffectInterceptor filter) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * setListenerHandler throws. bindView, which takes the same StickerViewConfigure type, throws
     * too, so no such handler is ever kept.
     */
    @Override
    public void setListenerHandler(StickerViewConfigure handler) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * getStyleInfo throws instead of returning an AiMeStyleInfo or null.
     */
    @Override
    public AiMeStyleInfo getStyleInfo() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveEvent<PanelResult> observeResults() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * dismissPanel throws, whereas showPanel returns normally. A show-then-dismiss sequence gets
     * through the first call and fails on the second.
     */
    @Override
    public void dismissPanel() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void notifyChanged() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveEvent<FilterEvent> observeFilters() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * selectEffect throws before reading effect, so nothing is recorded. observeSelectedEffect and
     * getSelectedEvent therefore have no value to report, and they throw as well.
     */
    @Override
    public void selectEffect(Effect effect) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * clearSelection throws even though there is no selection to clear.
     */
    @Override
    public void clearSelection() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * applyEffect throws, and getApplyEvent throws too, so an applied effect can be neither set
     * nor observed.
     */
    @Override
    public void applyEffect(Effect effect) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * previewEffect throws, unlike setPreviewing, which returns normally. Which one a caller picks
     * decides whether it sees an exception.
     */
    @Override
    public void previewEffect(Effect effect) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void selectItem(EffectInfo10 info) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * The empty body returns at once, changes no state and emits nothing, so isShowing still
     * reports false afterwards.
     */
    @Override
    public void showPanel() {
    }

    /**
     * hidePanel throws, so hiding fails here even though showing succeeds.
     */
    @Override
    public void hidePanel() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * resumePlayback throws, and isPlaying throws as well, so playback state is neither changed
     * nor readable.
     */
    @Override
    public void resumePlayback() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * setEnabled throws, even though setVisible, which takes a single boolean in the same way,
     * returns quietly.
     */
    @Override
    public void setEnabled(boolean enabled) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void addListener(PanelListener3 listener) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void setTabListener(StickerRecordGateApi listener) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * addItem throws before using item. isEmpty throws too, so the item count cannot be checked
     * either way.
     */
    @Override
    public void addItem(EffectInfo10 item) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * getLifecycleOwner throws. A LifecycleOwner passed to bindView or attachView is never held,
     * because those calls throw first.
     */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * getHandler throws, and no SafeHandler is created or held.
     */
    @Override
    public SafeHandler getHandler() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public EffectViewModel getFilterState() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * The argument is ignored: setVisible(true) and setVisible(false) both return at once and
     * leave isShowing at false.
     */
    @Override
    public void setVisible(boolean visible) {
    }

    /**
     * The argument is ignored here too; the call returns at once and stores nothing.
     */
    @Override
    public void setPreviewing(boolean previewing) {
    }

    @Override
    public SelectedEffectViewModel getStickerRequest() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * getPairStream throws. Although its element type matches effectEventSubject, it does not hand
     * out that field, so pair consumers must use the field or getEffectEventSubject.
     */
    @Override
    public Observable4<Pair<Effect, EffectEventInfo>> getPairStream() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * isEffectDownloaded throws rather than returning false. A null or unknown effect gets the
     * same exception as a known one.
     */
    @Override
    public boolean isEffectDownloaded(Effect effect) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * canHandle throws rather than answering false, so a caller that probes for support must
     * expect an exception.
     */
    @Override
    public boolean canHandle(ComponentRequest effect) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void setLoading(boolean loading) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void setRecording(boolean recording) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void setSearchMode(boolean search) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void setLocked(boolean locked) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void setClickable(boolean clickable) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * setStatus throws before reading success or message, so a null message changes nothing.
     */
    @Override
    public void setStatus(boolean success, String message) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public EffectCounter getEffectCounter() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public GreenScreenController getBinding() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public GreenScreenState getUiState() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * refresh throws, and reload and setRefreshing below throw too.
     */
    @Override
    public void refresh() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * getEffectDetail throws for every effect, null included, so no EffectStateResolver is ever
     * returned.
     */
    @Override
    public EffectStateResolver getEffectDetail(Effect effect) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * removeItem throws. addItem, clearItems and submitItems throw as well, so items can be
     * neither added nor removed.
     */
    @Override
    public void removeItem(EffectInterceptor interceptor) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public PanelHolder5 getHolder() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void scrollToTop() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void clearItems() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * filterItems throws without invoking predicate, so any side effects inside the predicate
     * never run.
     */
    @Override
    public void filterItems(Function1<? super EffectInterceptor, Boolean> predicate) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * isEmpty throws instead of returning true, even though no items are ever stored.
     */
    @Override
    public boolean isEmpty() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * findItem throws without calling predicate, returning neither a match nor null.
     */
    @Override
    public EffectInterceptor findItem(Function1<? super EffectInterceptor, Boolean> predicate) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveData<Boolean> getBooleanLiveData() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveData<Boolean> getEnabledLiveData() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * getPageFlow throws, and getPagedFlow and getEnabledFlow below throw too, so none of the
     * three ValueState accessors yields a value.
     */
    @Override
    public ValueState<ToastState> getPageFlow() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public ValueState<PermissionStateMarker> getPagedFlow() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public ValueState<Boolean> getEnabledFlow() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveData<Effect> observeSelectedEffect() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public EffectTemplateListener getConfig() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveEvent<Effect> getApplyEvent() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public EffectPanelItemHost getRepository() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public EffectListState getLayoutState() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveEvent<Boolean> getLoadingEvent() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public SoundState getStatusView() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * showLoading throws, and hideLoading throws too, so neither half of a show/hide pair can be
     * used.
     */
    @Override
    public void showLoading() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void reset() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void hideLoading() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * observeRefresh, observeVisible, observeFace, observeProgress, observeEffect and
     * observeShowTip all throw, so none of these streams can be subscribed to.
     */
    @Override
    public LiveEvent<Boolean> observeRefresh() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveEvent<Boolean> observeVisible() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveEvent<Boolean> observeFace() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveEvent<Boolean> observeProgress() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveEvent<Effect> observeEffect() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveEvent<Boolean> observeShowTip() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * isReady throws rather than returning a boolean, and prepare throws too. No call order makes
     * the panel ready.
     */
    @Override
    public boolean isReady() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }
    
    @Override
    public void prepare() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * getTitle throws, so no title string is returned, not even an empty one.
     */
    @Override
    public String getTitle() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * getTagNames throws instead of returning an empty list.
     */
    @Override
    public List<String> getTagNames() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void restoreState() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void resume() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * reportExposure throws before reading its three indices or tab. For example,
     * reportExposure(0, 1, 2, null) and reportExposure(-1, -1, -1, "tab") fail the same way, and
     * no index range is checked.
     */
    @Override
    public void reportExposure(int index1, int index2, int index3, String tab) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * setEffects throws before reading effects or showBadge, so no effect list is kept for
     * getEffectsEvent, which throws as well.
     */
    @Override
    public void setEffects(List<? extends Effect> effects, boolean showBadge) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveEvent<Effect> getSelectedEvent() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveEvent<List<Effect>> getEffectsEvent() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void reload() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void setSwipeEnabled(boolean enabled) {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * getVisibleEvent and getEnabledEvent throw, and setVisible returning normally produces no
     * visible event.
     */
    @Override
    public LiveEvent<Boolean> getVisibleEvent() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveEvent<Boolean> getEnabledEvent() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public void clearPanel() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public Observable4<PendingPanelAction> getPendingActions() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public LiveEvent<Unit> getReloadEvent() {
        throw new NotImplementedException(StringBuilderCache.release(StringBuilderCache.obtain().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    /**
     * Returns the same EventSubject as the public field, the one built at construction. It never
     * returns null and never creates a new subject, so repeated calls give the identical object.
     */
    public final EventSubject<Pair<Effect, EffectEventInfo>> getEffectEventSubject() {
        return effectEventSubject;
    }
}
