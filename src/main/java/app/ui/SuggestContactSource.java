/*
 * Inbox contact source built around one SuggestContactLoader made from the filter config; the
 * primary and secondary getters both return that same loader, so any state it holds is shared
 * between them.
 */
package app.ui;

public final class SuggestContactSource extends InboxLoaderBase {
    public final SuggestContactLoader loader;

    @Override
    public final ContactLoaderHandle getPrimaryLoader() {
        return this.loader;
    }

    @Override
    public final ContactLoaderHandle getSecondaryLoader() {
        return this.loader;
    }

    public SuggestContactSource(FilterConfig4 filterConfig) {
        this.loader = new SuggestContactLoader(filterConfig);
    }
}
