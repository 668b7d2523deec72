/*
 * Notified by TemplatePrivateStatusUpdater after a template's private status is replaced in the
 * shared list.
 */
package app.ui;

public interface TemplateChangeCallback extends TemplateCallbackBase {
    void onTemplateChanged();
}
