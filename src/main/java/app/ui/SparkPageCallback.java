/*
 * Callbacks for a page being attached, carrying a ContainerModel, and for string page events.
 */
package app.ui;

public interface SparkPageCallback {
    void onPageAttached(ContainerModel args);

    void onPageEvent(String container, String info);
}
