package app.ui;

import com.zenlafen.tasm.TemplateBundle;

/**
 * A cache entry for a loaded Lynx template.
 *
 * Contains the template bundle, optional fetch context,
 * optional fetch request, and a generic payload holder.
 */
public final class TemplateCacheEntry {

    /**
     * Read unconditionally on a cache hit and handed to the listener.
     */
    public final TemplateBundle templateBundle;
    /**
     * Optional, like the next field; a cache hit stores it on the context only when non-null.
     */
    public final ResourceResponse2 fetchContext;
    public final ResourceResponse3 fetchRequest;
    public final Object payload;

    public TemplateCacheEntry(TemplateBundle templateBundle,
                              ResourceResponse2 fetchContext,
                              ResourceResponse3 fetchRequest,
                              Object payload) {
        this.templateBundle = templateBundle;
        this.fetchContext = fetchContext;
        this.fetchRequest = fetchRequest;
        this.payload = payload;
    }
}
