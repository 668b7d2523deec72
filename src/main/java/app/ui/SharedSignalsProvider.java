/*
 * Interface whose constant field gives every implementer and caller the SharedSignals singleton.
 */
package app.ui;

public interface SharedSignalsProvider {
    SharedSignals signals = SharedSignals.instance;
}
