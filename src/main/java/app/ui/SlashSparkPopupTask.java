/*
 * Popup task registered under the scene key slash_spark_popup, with a fixed priority of 10.
 */
package app.ui;

@SceneKey("slash_spark_popup")
public final class SlashSparkPopupTask extends ScenedPopupTask {

    public final SparkPopupCallback2 callback;

    public final int priority;

    public SlashSparkPopupTask(final PopupContext3 context, final SlashSparkPopupListener listener) {
        super(context);
        this.callback = listener;
        this.priority = 10;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void showWithSource(PopupRequest request, PopupStateMachine next) {
        callback.onPopup(next);
    }
}
