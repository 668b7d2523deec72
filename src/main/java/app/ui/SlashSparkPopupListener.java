/*
 * Spark popup callback that, when invoked, asks the controller to show the popup for the stored
 * component and page host, passing the state machine along.
 */
package app.ui;

public final class SlashSparkPopupListener implements SparkPopupCallback2 {

    public final SlashSparkPopupController controller;

    public final ShownAwareComponentData component;

    public final SlashPageHost host;

    public SlashSparkPopupListener(SlashSparkPopupController controller, ShownAwareComponentData component, SlashPageHost host) {
        this.controller = controller;
        this.component = component;
        this.host = host;
    }

    @Override
    public void onPopup(PopupStateMachine stateMachine) {
        controller.showSparkPopup(component, host, stateMachine);
    }
}
