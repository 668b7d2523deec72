package app.ui;

/**
 * Preload callback that ignores both success and failure.
 */
public final class SilentPreloadCallback implements Callback23 {

    @Override
    public void onSuccess(Object result) { }

    /**
     * Errors are dropped here; nothing is logged or rethrown.
     */
    @Override
    public void onError(Exception exception) { }
}
