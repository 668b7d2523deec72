/*
 * Global layout callbacks that detect the soft keyboard by comparing the visible window frame with
 * the root view height, using a 15% threshold. Kind 0 caps the height of an EditCollectionFragment
 * input while the keyboard is open and lifts the cap otherwise. Kind 1 watches keyboard open and
 * close on a relation search bar to start and end a search session, and reports a summary event
 * when the keyboard closes. Session timing and counters live in static fields of
 * SearchResultReporter, so they are shared across instances.
 */
package app.ui;

import android.graphics.Rect;
import android.text.Editable;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.favorites.business.collection.collaborative.EditCollectionFragment;
import com.ss.android.ugc.profile.business.ur.following.ui.assem.RelationSearchAssem;

public class SwitchingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public Object target;
    /**
     * An EditCollectionFragment for kind 0 or a RelationSearchAssem for kind 1; for kind 1 its
     * fields carry state between layout passes.
     */
    public Object host;

    public SwitchingLayoutListener(Object target, Object host, int kind) {
        this.kind = kind;
        this.target = target;
        this.host = host;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
                Rect rect = new Rect();
                ((View) this.target).getWindowVisibleDisplayFrame(rect);
                int screenHeight = ((View) this.target).getRootView().getHeight();
                // Space below the visible frame. For example, a root of 2000 px with frame bottom
                // 1200 gives 800, above the 300 px threshold.
                int heightDiff = screenHeight - rect.bottom;
                // The keyboard counts as open when it covers more than 15% of the root view
                if (heightDiff > 0.15d * screenHeight) {
                    DeviceAdaptation adaptation = DeviceAdaptation.INSTANCE;
                    // Tablets in landscape skip the cap and fall through to the uncapped case even
                    // while the keyboard is open.
                    if (adaptation.getService().getScreenConfig().isPad() != 1 || adaptation.getService().getScreenConfig().isLandscape() != 1) {
                        InputEditText inputView = ((EditCollectionFragment) this.host).inputView;
                        if (inputView != null) {
                            // The cap is 85% of the root height minus the keyboard: 2000 * 0.85 -
                            // 800 = 900 px.
                            inputView.setMaxHeight((int) (screenHeight * 0.85d - heightDiff));
                        }
                        return;
                    }
                }
                InputEditText editView = ((EditCollectionFragment) this.host).inputView;
                if (editView != null) {
                    // With the keyboard closed, or on a tablet in landscape, the cap is removed.
                    editView.setMaxHeight(Integer.MAX_VALUE);
                    return;
                }
                return;
            case 1:
                // Measurement happens only while the bar is visible (0 is View.VISIBLE) and the
                // assem is at least resumed.
                if (((SearchBarView3) this.target).getVisibility() == 0 && ((RelationSearchAssem) host).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    Rect rect2 = new Rect();
                    ((SearchBarView3) this.target).getRootView().getWindowVisibleDisplayFrame(rect2);
                    int height = rect2.height();
                    // The first measurement only records the baseline height, so no session change
                    // can happen on that pass.
                    if (((RelationSearchAssem) host).pendingIndex == null) {
                        ((RelationSearchAssem) host).pendingIndex = height;
                        return;
                    }
                    // A positive difference means the visible area shrank because the keyboard
                    // opened; a negative one means it grew back.
                    int intValue = ((RelationSearchAssem) host).pendingIndex.intValue() - height;
                    // Changes within 15% of the root height are ignored and leave the baseline
                    // unchanged, so small shifts are measured against the older height.
                    if (Math.abs(intValue) > ((SearchBarView3) this.target).getRootView().getHeight() * 0.15d) {
                        if (intValue > 0) {
                            if (!((RelationSearchAssem) host).sessionActive) {
                                // The start time and counters reset only when no session is being
                                // timed, so reopening the keyboard during a session keeps its
                                // counts.
                                if (SearchResultReporter.sessionStartTime == 0L) {
                                    SearchResultReporter.sessionStartTime = System.currentTimeMillis();
                                    SearchResultReporter.selectionCount = 0;
                                    SearchResultReporter.queryCount = 0;
                                }
                                ((RelationSearchAssem) host).sessionActive = true;
                            }
                        } else if (intValue < 0 && ((RelationSearchAssem) host).sessionActive) {
                            String enterFrom = ((RelationSearchAssem) host).getSearchVM3().getEnterFrom();
                            Editable text = ViewTextAccess.getText(((SearchBarView3) this.target).getEditTextView(),
                                    new CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDmOIvzegUTreHXGGb6uioYevFDEIkKg/mUm2Q4eUHT8RMfDyTWMU=",
                                    null));
                            // The keyword defaults to empty when the search field has no text.
                            String string = "";
                            if (text != null) {
                                String strValueOf = text.toString();
                                if (strValueOf != null) {
                                    string = strValueOf;
                                }
                            }
                            // The summary is sent at most once per session, because clearing
                            // sessionStartTime afterwards blocks a second report.
                            if (SearchResultReporter.sessionStartTime != 0L) {
                                long duration = System.currentTimeMillis() - SearchResultReporter.sessionStartTime;
                                EventParamsBuilder params = new EventParamsBuilder();
                                params.put("enter_from", enterFrom);
                                params.put("scene", "follower_following_list");
                                params.putLong(duration, "duration");
                                params.putInt(SearchResultReporter.selectionCount, "selection_count");
                                params.putInt(SearchResultReporter.queryCount, "query_count");
                                params.put("search_keyword", string);
                                MobUtils.trackEventAll("social_search_session_summary", params.map);
                                SearchResultReporter.sessionStartTime = 0L;
                            }
                            ((RelationSearchAssem) host).sessionActive = false;
                        }
                        ((RelationSearchAssem) host).pendingIndex = height;
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
