/*
 * Holds one TemplateCache3, sized by its constructor or by the fallback default.
 */
package app.ui;

public final class TemplateCacheHolder {
    public final TemplateCache3 cache;

    public TemplateCacheHolder() {
        // null cannot bind to the int parameter, so this call resolves to the Object overload.
        this(null);
    }

    public TemplateCacheHolder(int maxSize) {
        this.cache = new TemplateCache3(maxSize);
    }

    // Uses the default cache size of 1000 entries.
    public TemplateCacheHolder(Object unused) {
        this(1000);
    }
}
