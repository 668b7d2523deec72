/*
 * Contract for a sticker panel that mixes three kinds of member: commands that change panel state
 * or content, observables returned as LiveData, LiveEvent or EventStream, and accessors for
 * current state such as the selected node, list and tab states. Members marked @Override redeclare
 * methods inherited from PanelBase or ComponentMarker with the types shown here.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.aweme.sticker.AiMeStyleInfo;
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Sticker panel API
public interface StickerPanelApi extends PanelBase, ComponentMarker {
    /**
     * filterItems and findInterceptor take the same predicate type over EffectInterceptor;
     * findInterceptor returns an EffectInterceptor while filterItems returns nothing.
     */
    void filterItems(Function1<? super EffectInterceptor, Boolean> function1);

    void scrollToTop();

    void setStatus(boolean z, String str);

    @Override
    EffectInterceptor findInterceptor(Function1<? super EffectInterceptor, Boolean> function1);

    /**
     * Being LiveData, observeEffect and observeReady keep their latest value and deliver it to
     * each new active observer.
     */
    LiveData<Effect> observeEffect();

    void resumePanel();

    LiveEvent<EffectEvent> observeFilters();

    void removeFilter(EffectInterceptor effectInterceptor);

    void applyEffect(Effect effect);

    LiveEvent<Boolean> observeFace();

    LiveEvent<Boolean> observeBusy();

    LiveEvent<Boolean> observeShowTip();

    void setEnabled(boolean z);

    void setClickable(boolean z);

    void setVisible(boolean z);

    void dismissPanel();

    void previewEffect(Effect effect);

    void setRecording(boolean z);

    LiveEvent<PanelEvent> observeEvents();

    void selectEffect(EffectInterceptor effect);

    void showLoading();

    AiMeStyleInfo getStyleInfo();

    void setFilter(StickerItemNode itemNode);

    void refresh();

    /**
     * bindView takes the same host and layout as attachView plus a RecordSessionComponent.
     */
    void bindView(PanelHost panelHost, FrameLayout frameLayout, RecordSessionComponent recordSessionComponent);

    ShowTipState getLayoutState();

    LiveData<Boolean> observeReady();

    LiveEvent<Effect> observeSelectedEffect();

    void reportExposure(int first, int totalCount, int third, String text);

    void setLoading(boolean z);

    /**
     * The list is typed List<? extends Effect>, so lists of any Effect subtype are accepted.
     */
    void setEffects(List<? extends Effect> list, boolean z);

    LiveEvent<Boolean> observeRefresh();

    void addItem(StickerItemNode itemNode);

    void clearPanel();

    void setPreviewing(boolean z);

    void hidePanel();

    void attachView(PanelHost panelHost, FrameLayout frameLayout);

    LiveEvent<Boolean> observeMuted();

    boolean canHandle(ComponentRequest componentRequest);

    boolean isExpanded();
    EventStream<PendingAction> getPendingActions();
    FaceStickerBean getFaceSticker();

    @Override
    StickerItemNode getSelectedNode();

    @Override
    SafeHandler getSafeHandler();

    EventStream<Pair<Effect, EffectApplySource>> getPairStream();

    EventStream<PanelAction> getActions();

    @Override
    StickerListState getListState();

    LiveEvent<Unit> observeDismiss();

    LiveEvent<Boolean> observeProgress();

    PanelResources getPanelResources();

    @Override
    StickerTabState getTabState();

    /**
     * LiveData observers are tied to a LifecycleOwner, and this accessor exposes one alongside the
     * LiveData members.
     */
    LifecycleOwner getLifecycleOwner();
}
