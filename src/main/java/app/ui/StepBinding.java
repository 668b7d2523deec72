/*
 * Immutable pairing of a handler with an optional name and an enabled flag.
 */
package app.ui;

public final class StepBinding {
    public final boolean enabled;
    public final String name;
    public final PipelineHandler step;

    public StepBinding(BindableHandler handler) {
        // Leaves the name null and the binding disabled.
        this(handler, null, false);
    }

    public StepBinding(EntryHandler handler, String str, boolean z) {
        this.step = handler;
        this.name = str;
        this.enabled = z;
    }
}
