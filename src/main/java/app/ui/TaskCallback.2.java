/*
 * An empty marker type; FutureCallbackTask stores its callback as one and casts it to
 * TimeoutTask2.
 */
package app.ui;

public interface TaskCallback {
}
