/*
 * A mutable value holder that also reports its StatePolicy, which ParcelableTypes checks.
 */
package app.ui;

public interface SavedStateValue<T> extends MutableValueHolder<T> {
    StatePolicy<T> getPolicy();
}
