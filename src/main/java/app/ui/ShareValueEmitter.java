/*
 * Result callback that emits the string given at construction as its success value.
 */
package app.ui;

public final class ShareValueEmitter<T> implements ResultCallback {
    public final String url;

    public ShareValueEmitter(String str) {
        this.url = str;
    }

    @Override
    public final void onResult(CallbackResult emitter) {
        emitter.onSuccess(url);
    }
}
