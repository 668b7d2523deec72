/*
 * Declares a take-stage view's active check, its end-of-invite callback and its loading-time
 * updates.
 */
package app.ui;

public interface TakeStageView {
    boolean isActive();

    void onInviteEnded(CoHostEndReason2 reason);

    void loadingTimeChanged(int time);
}
