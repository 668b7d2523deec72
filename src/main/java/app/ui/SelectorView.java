/*
 * Callbacks a selector view offers: retry, listener wiring, toasts, dialogs, loading and
 * dismissing its sheet.
 */
package app.ui;

public interface SelectorView extends CreatePanelTracker {
    void onRetry();

    void setListener(AddMemberResultParams listener);

    void showToast(String context, String msg);

    void showDialog(
            String count,
            SendTiming type,
            Integer num
    );
    void dismissSheet();

    void showLoading();

}
