/*
 * Singleton holder whose one static ObservableData of Integer is shared by every user of the
 * class.
 */
package app.ui;

public final class SharedSignals {
    public static final SharedSignals instance = new SharedSignals();
    public static final ObservableData<Integer> signal = new ObservableData<>();
}
