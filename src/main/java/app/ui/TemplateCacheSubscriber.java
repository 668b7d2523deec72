/*
 * Resolves a template's media node id, using the cached map first and fetching the template list
 * only on a miss. A miss registers a TemplateFetchCallback3 with the fetch and ties its removal to
 * cancellation.
 */
package app.ui;

public final class TemplateCacheSubscriber<T> implements ResponseSource {
    public final long templateId;

    public TemplateCacheSubscriber(long j) {
        this.templateId = j;
    }

    @Override
	public final void subscribe(ResolveEmitter resolveEmitter) {
        Object obj = TemplateManager.mediaNodeIds.get(Long.valueOf(this.templateId));
        if (obj != null) {
            // On a cache hit, it returns early, so nothing is fetched and no cancellable is set.
            resolveEmitter.onSuccess(obj);
            return;
        }
        TemplateFetchCallback3 xTemplateCallback = new TemplateFetchCallback3((DownloadEmitter) resolveEmitter, this.templateId);
        TemplateManager.instance.getClass();
        TemplateManager.fetchTemplateList(1, xTemplateCallback);
        resolveEmitter.setCancellable(new TemplateFetchCancel(xTemplateCallback));
    }
}
