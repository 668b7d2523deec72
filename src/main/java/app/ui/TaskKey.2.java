/*
 * Wraps one string value, fixed at construction.
 */
package app.ui;

public final class TaskKey {
    public final String value;

    public TaskKey(String str) {
        this.value = str;
    }
}
