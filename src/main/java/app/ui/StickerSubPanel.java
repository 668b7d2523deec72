/*
 * Contract for a sticker sub-panel: seven ObservableWrapper4 view slots (primary, secondary,
 * footer, empty, error, loading, retry), a state subject, an interactivity check, and hooks to
 * show, hide, load data, refresh and react to state changes.
 */
package app.ui;

public interface StickerSubPanel {
    ObservableWrapper4 getEmptyView();

    ObservableWrapper4 getErrorView();

    ObservableWrapper4 getFooterView();

    ObservableWrapper4 getLoadingView();

    ObservableWrapper4 getPrimaryView();

    ObservableWrapper4 getRetryView();

    ObservableWrapper4 getSecondaryView();

    _0snw getStateSubject();

    void hide();

    boolean isInteractive();

    void loadData();

    void onStateChanged();

    void refreshLayout();

    void show();
}
