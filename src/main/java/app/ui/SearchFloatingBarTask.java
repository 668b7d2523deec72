/*
 * Popup task for a search floating bar, keyed search_floating_bar with priority 209. When the
 * popup framework calls show, the task marks itself as showing, runs the search box check task and
 * keeps the state machine in pendingPopup. canShow only reports the enabled flag, which the
 * constructor sets to true.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

@PopupKey("search_floating_bar")
public final class SearchFloatingBarTask extends PopupTask3 {
    public final int priority;
    public final Context context;
    public final LifecycleOwner owner;
    public final SearchBoxCheckTask checkTask;
    public PopupStateMachine pendingPopup;
    public boolean isShowing;
    public boolean enabled;
    public SearchFloatingBarTask(Context context, LifecycleOwner owner, DefaultSearchBoxCheckTask checkTask) {
        this.context = context;
        this.owner = owner;
        this.checkTask = checkTask;
        this.enabled = true;
        this.priority = 209;
    }
    @Override
    public final PopupRequest buildPopupInfo() {
        // The request carries this task's context and lifecycle owner, with null as its third
        // argument.
        return new PopupRequest(this.context, this.owner, null);
    }
    @Override
    public final boolean canShow() {
        return this.enabled;
    }
    @Override
    public final void show(PopupRequest popupRequest, PopupStateMachine popupStateMachine) {
        this.isShowing = true;
        this.checkTask.execute();
        // pendingPopup is assigned only after execute returns, so anything execute runs
        // synchronously still sees the previous value.
        pendingPopup = popupStateMachine;
    }
    @Override
    public final void onConflict() {
        super.onConflict();
    }
    @Override
    public final void showPopupFailed(int errorCode, String errorMessage) {
        super.showPopupFailed(errorCode, errorMessage);
    }
    @Override
    public final int getPriority() {
        return priority;
    }
}
