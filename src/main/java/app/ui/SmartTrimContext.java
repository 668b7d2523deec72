/*
 * Holds a SmartTrimPanel reference and adds no behaviour.
 */
package app.ui;

public final class SmartTrimContext {
    public final SmartTrimPanel panel;

    public SmartTrimContext(SmartTrimPanel smartTrimPanel) {
        this.panel = smartTrimPanel;
    }
}
