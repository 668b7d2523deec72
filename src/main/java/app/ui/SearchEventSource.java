/*
 * Search event source that can also be given a tab title model.
 */
package app.ui;

public interface SearchEventSource extends SearchEventBase {
    void setTitleModel(tabTitleModel tabtitlemodel);
}
