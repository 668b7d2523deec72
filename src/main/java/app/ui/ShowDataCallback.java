/*
 * Delivers a LiveShowUserListData result, with a separate finish signal.
 */
package app.ui;

public interface ShowDataCallback {
    void onResult(LiveShowUserListData showList);

    void onFinish();
}
