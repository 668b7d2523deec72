/*
 * Receives the change notices and events that a ComponentSection forwards.
 */
package app.ui;

public interface SectionListener {
    void notifyChanged();

    void onEvent(PrivacyEvent privacyEvent);

    void refresh();
}
