/*
 * Any task event, whatever its data, triggers FirstRechargeManager.fetchFirstRechargeInfo(4,
 * null).
 */
package app.ui;

public final class TaskStatusListener implements GiftEventListener2 {
    @Override
    public final void onTaskEvent(Js2NativeEvent data) {
        FirstRechargeManager.fetchFirstRechargeInfo(4, null);
    }
}
