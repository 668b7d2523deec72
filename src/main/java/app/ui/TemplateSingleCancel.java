/*
 * Cancellable that, when the subscription is disposed, passes its TemplateSingleCallback to
 * TemplateManager.removeCallback.
 */
package app.ui;

public final class TemplateSingleCancel implements Disposable6 {
    public final TemplateSingleCallback callback;

    public TemplateSingleCancel(TemplateSingleCallback templateSingleCallback) {
        this.callback = templateSingleCallback;
    }

    @Override
	public final void cancel() {
        TemplateManager templateManager = TemplateManager.instance;
        TemplateSingleCallback templateSingleCallback = this.callback;
        templateManager.getClass();
        TemplateManager.removeCallback(templateSingleCallback);
    }
}
