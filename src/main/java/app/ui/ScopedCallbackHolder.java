/*
 * Callback holder that keeps one back-press callback, accepting only a FragmentBackAction.
 */
package app.ui;

public final class ScopedCallbackHolder extends BaseCallbackHolder {

    public final BackPressCallback7 callback;

    public ScopedCallbackHolder(FragmentBackAction callback) {
        super();
        this.callback = callback;
    }

}
