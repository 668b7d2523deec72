/*
 * Holds an AsyncSimPlayer reference as a PoolObserver and adds no behavior.
 */
package app.ui;

public final class SimPlayerObserver implements PoolObserver {

    public final AsyncSimPlayer source;

    public SimPlayerObserver(AsyncSimPlayer source) {
        this.source = source;
    }
}
