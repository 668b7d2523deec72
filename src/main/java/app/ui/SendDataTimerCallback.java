/*
 * Timer callback for GiftClientAiHelper's send-data cycle. Inside a trace section, it clears
 * sendTimerScheduled before calling saveSendResponseListToKV, so that call can arm the next timer.
 */
package app.ui;

public final class SendDataTimerCallback<T> implements ValueConsumer {
    /**
     * One shared stateless instance is subscribed each time the timer is armed.
     */
    public static final SendDataTimerCallback instance = new SendDataTimerCallback<>();

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("GiftClientAiHelper@a97d.startSendDataKVTimer$1");
        GiftClientAiHelper.sendTimerScheduled.set(false);
        GiftClientAiHelper.saveSendResponseListToKV();
        TraceLogger.end("GiftClientAiHelper@a97d.startSendDataKVTimer$1");
    }
}
