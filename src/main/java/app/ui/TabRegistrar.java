/*
 * Receiver for tab descriptions, each supplying a title and a widget.
 */
package app.ui;

public interface TabRegistrar {
    void addTab(WidgetInfo2 info);
}
