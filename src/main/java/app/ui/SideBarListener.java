/*
 * Contract for showing or hiding a sidebar, handling a selection and refreshing it.
 */
package app.ui;

public interface SideBarListener {
    void setVisible(boolean visible);

    void onItemSelected(SideBarSelection selection);

    void refresh();
}
