/*
 * Builds the take-stage inviter list from the multi-host service's hosts, sorted by the
 * competition's performance order when one is set. It then moves the chosen first performer to the
 * front before handing the list to the view listener. It adds submitting, refreshing and loading
 * flags to the base class state; the refreshing and loading flags are also exposed through untyped
 * aliases to the same LiveData. loadInviters also logs an order-selection tracking event, and
 * onInviteEnded forwards the stored invitee id and reason to the listener.
 */
package app.ui;

import Y.AComparatorS492S0100000_3;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class TakeStageInviterViewModel extends BaseTakeStageViewModel<InviterViewListener> {
    public final MutableLiveData<Boolean> isSubmitting;
    public final MutableLiveData<Boolean> isRefreshing;
    public final MutableLiveData isRefreshingState;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData isLoadingState;
    /**
     * The reordered list from the last load; onCleared sets it to null.
     */
    public List<MatchUser> inviterList;
    public long selectedInviteeId;
    /**
     * Set to the id passed to the last loadInviters call.
     */
    public long firstPerformerId;

    public TakeStageInviterViewModel() {
        MutableLiveData<Boolean> submitting = new MutableLiveData<Boolean>(Boolean.FALSE);
        this.isSubmitting = submitting;
        this.isRefreshing = new MutableLiveData<Boolean>(Boolean.FALSE);
        MutableLiveData<Boolean> refreshing = this.isRefreshing;
        this.isRefreshingState = refreshing;
        MutableLiveData<Boolean> loading = new MutableLiveData<Boolean>(Boolean.FALSE);
        this.isLoading = loading;
        this.isLoadingState = loading;
    }

    public final void loadInviters(long selectedId) {
        // Each load raises the loading flag, lowers submitting and refreshing, and starts a fresh
        // selection map, replacing any earlier picks.
        this.isLoading.setValue(Boolean.TRUE);
        this.isSubmitting.setValue(Boolean.FALSE);
        this.isRefreshing.setValue(Boolean.FALSE);
        this.selectionState.setValue(new HashMap<>());
        MultiHostService mhs = LiveInteractServices.getMultiHostService();
        List hosts = mhs.getHostList(false);
        // Copies the host list, so sorting does not change the list the service returned.
        List<MatchUser> allInviters = new ArrayList<>(hosts);
        CompetitionService comp = LiveInteractServices.getCompetitionService();
        CompetitionModel model = comp.getCompetitionModel(false);
        // Sorting happens only when the competition model, its take-stage model, a
        // TakeTheStageConfig operation and a non-null performanceOrder are all present; otherwise
        // host-list order is kept.
        if (model != null) {
            TakeStageModel takeStage = model.takeStageModel;
            if (takeStage != null) {
                OperationPlatformItem operation = takeStage.state.operation;
                if (operation instanceof TakeTheStageConfig) {
                    TakeTheStageConfig config = (TakeTheStageConfig) operation;
                    if (config != null) {
                        List<Long> performanceOrder = config.performanceOrder;
                        if (performanceOrder != null) {
                            ListSorter2.sortWith(allInviters, new AComparatorS492S0100000_3(performanceOrder, 5));
                        }
                    }
                }
            }
        }
        // participants receives the sorted list before the selected performer is moved.
        this.participants.setValue(allInviters);
        List reorderedList = new ArrayList<>();
        MatchUser firstInviter = (MatchUser) ListUtils17.getOrNull(0, allInviters);
        // If the selected id already heads the list, the list is copied unchanged. Otherwise each
        // matching user is inserted at index 0 and the others are appended in order. For hosts [A,
        // B, C] with selectedId equal to C's uid, the result is [C, A, B]. With no match the order
        // stays the same, and with several matches the last one ends up first.
        if (firstInviter == null || selectedId != firstInviter.uid) {
            for (MatchUser item : allInviters) {
                if (item.uid == selectedId) {
                    ListProtector.add(reorderedList, 0, item);
                } else {
                    reorderedList.add(item);
                }
            }
        } else {
            reorderedList.addAll(allInviters);
        }
        firstPerformerId = selectedId;
        // A LinkedHashMap keeps the event parameters in insertion order.
        HashMap eventParams = new LinkedHashMap();
        eventParams.put("selected_pk_mode", "take_stage");
        eventParams.put("first_performer_anchor_id", String.valueOf(selectedId));
        PkTrackingUtil tracker = PkTrackingUtil.instance;
        PkTrackingUtil.putSubMatchTypeFallback("", eventParams);
        PkTrackingUtil.sendTrackEvent(12, tracker, "livesdk_pk_order_selection", eventParams, false);
        this.inviterList = reorderedList;
        InviterViewListener listener = viewListener;
        if (listener != null) {
            listener.onInviterListLoaded(reorderedList);
        }
    }

    public final void onInviteEnded(ClickTarget2 reason) {
        // Ending an invite raises loading and lowers refreshing before the listener is told;
        // nothing is sent when no listener is attached.
        this.isLoading.setValue(Boolean.TRUE);
        this.isRefreshing.setValue(Boolean.FALSE);
        InviterViewListener listener = viewListener;
        if (listener != null) {
            listener.onInviteEnded(this.selectedInviteeId, reason);
        }
    }

    /**
     * Runs the base reset first, then clears the flags added here and the stored list; isLoading
     * keeps its current value.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        this.isSubmitting.setValue(Boolean.FALSE);
        this.isRefreshing.setValue(Boolean.FALSE);
        this.inviterList = null;
    }
}
