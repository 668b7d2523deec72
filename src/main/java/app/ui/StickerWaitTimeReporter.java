/*
 * Callback that logs the long it receives as the duration field of a sticker_user_wait_time event.
 */
package app.ui;

public final class StickerWaitTimeReporter implements LongCallback {
    @Override
    public final void onResult(long j) {
        EventLogger18 eventLogger = ServiceLocator30.getInstance().getEventLogger();
        ParamsBuilder2 paramsBuilder = new ParamsBuilder2();
        // The value is boxed so it can be stored in the builder's params map.
        paramsBuilder.params.put("duration", Long.valueOf(j));
        eventLogger.logEventWithData("sticker_user_wait_time", paramsBuilder.build());
    }
}
