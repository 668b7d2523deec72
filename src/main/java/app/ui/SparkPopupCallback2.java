/*
 * Receives the popup state machine when a spark popup is shown.
 */
package app.ui;

/**
 * spark弹窗回调
 */
public interface SparkPopupCallback2 {
    void onPopup(final PopupStateMachine stateMachine);
}
