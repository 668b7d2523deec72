/*
 * Callback with a single no-argument method, onDone.
 */
package app.ui;

/**
 * 回调接口
 */
public interface SimpleCallback {
    void onDone();
}
