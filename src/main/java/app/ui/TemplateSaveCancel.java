/*
 * Cancellable for a save; cancelling passes its TemplateSaveCallback to
 * TemplateManager.removeCallback.
 */
package app.ui;

public final class TemplateSaveCancel implements Disposable6 {
    public final TemplateSaveCallback callback;

    public TemplateSaveCancel(TemplateSaveCallback templateSaveCallback) {
        this.callback = templateSaveCallback;
    }

    @Override
	public final void cancel() {
        TemplateManager templateManager = TemplateManager.instance;
        TemplateSaveCallback templateSaveCallback = this.callback;
        templateManager.getClass();
        TemplateManager.removeCallback(templateSaveCallback);
    }
}
