/*
 * Coroutine exception handler whose body is empty, so every exception passed to it is dropped
 * without logging or rethrowing.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SilentExceptionHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(CoroutineContext context, Throwable error) {
    }

    public SilentExceptionHandler(ExceptionHandlerKey key) {
        super(key);
    }
}
