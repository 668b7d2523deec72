/*
 * Cancellable for a template fetch; cancelling removes its TemplateFetchCallback3 from
 * TemplateManager through removeCallback.
 */
package app.ui;

public final class TemplateFetchCancel implements Disposable6 {
    public final TemplateFetchCallback3 callback;

    public TemplateFetchCancel(TemplateFetchCallback3 xTemplateCallback) {
        this.callback = xTemplateCallback;
    }

    @Override
	public final void cancel() {
        TemplateManager templateManager = TemplateManager.instance;
        TemplateFetchCallback3 xTemplateCallback = this.callback;
        templateManager.getClass();
        TemplateManager.removeCallback(xTemplateCallback);
    }
}
