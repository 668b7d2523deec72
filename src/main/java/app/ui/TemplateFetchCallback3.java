/*
 * Relays a template-list fetch to an emitter, emitting the cached media node id for one template
 * once the fetch succeeds.
 */
package app.ui;

public final class TemplateFetchCallback3 implements TemplateCallback3 {
    public final ResolveEmitter<String> observer;
    public final long templateId;

    public TemplateFetchCallback3(DownloadEmitter downloadEmitter, long j) {
        this.observer = downloadEmitter;
        this.templateId = j;
    }

    @Override
	public final void onError(Throwable th) {
        this.observer.onError(th);
    }

    @Override
	public final void onSuccess() {
        ResolveEmitter<String> resolveEmitter = this.observer;
        // The cache is read at success time, so it sees whatever the fetch stored. If no id is
        // present, it falls back to an empty string, so the emitter still gets a success value.
        Object obj = TemplateManager.mediaNodeIds.get(Long.valueOf(this.templateId));
        if (obj == null) {
            obj = "";
        }
        ((ResolveEmitter) resolveEmitter).onSuccess(obj);
    }
}
