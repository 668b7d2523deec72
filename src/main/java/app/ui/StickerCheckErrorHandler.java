/*
 * Error consumer for the sticker check request: inside a trace section it logs the throwable's
 * localized message under a fixed prefix, then launches a StickerCheckApiCoroutine on
 * EmptyCoroutineScope.
 */
package app.ui;

import kotlin.Unit;

public final class StickerCheckErrorHandler<T> implements Consumer2 {
    public static final StickerCheckErrorHandler INSTANCE = new StickerCheckErrorHandler<>();

    @Override
    public void accept(final Object cause) {
        String traceTag = "StickerManager@42fa.requestCheckApi$2";
        TraceLogger.begin(traceTag);
        final Throwable throwable = (Throwable) cause;
        try {
            // A null throwable is logged as the text null.
            Logger26.log(StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                    .append("/webcast/room/stickers/check/ is error, error message:")
                    .append(throwable != null ? throwable.getLocalizedMessage() : null)));
            Result2.constructor_impl(Unit.INSTANCE);

        } catch (final Throwable e) {
            // A failure while logging is only wrapped, so the launch below still runs.
            final ResultFailure failure = new ResultFailure(e);
            Result2.constructor_impl(failure);
        }

        CoroutineLauncher4.launch(
                EmptyCoroutineScope.INSTANCE,
                null,
                null,
                new StickerCheckApiCoroutine(null),
                3
        );
        TraceLogger.end(traceTag);
    }
}
