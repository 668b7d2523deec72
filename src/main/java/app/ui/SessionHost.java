/*
 * Declares a readiness check plus adding and removing listeners of one runnable type.
 */
package app.ui;

import Y.ARunnableS113S0100000_28;

public interface SessionHost {
    void addListener(ARunnableS113S0100000_28 listener);
    boolean isReady();
    void removeListener(ARunnableS113S0100000_28 listener);
}
