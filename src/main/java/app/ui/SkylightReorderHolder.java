/*
 * Owns one request config per holder; setReorderCallback stores the callback only while the global
 * reorder flag is on and otherwise ignores it.
 */
package app.ui;

public final class SkylightReorderHolder {
    public final SkylightRequestConfig config;

    public SkylightReorderHolder() {
        this.config = new SkylightRequestConfig();
    }

    public final void setReorderCallback(SkylightItemFilter callback) {
        if (ReorderFlags.flags.enableReorder) {
            this.config.reorderCallback = callback;
        }
    }
}
