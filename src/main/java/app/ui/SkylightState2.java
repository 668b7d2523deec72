/*
 * Base for skylight states: subclasses must implement apply, and enter does nothing unless
 * overridden.
 */
package app.ui;

public abstract class SkylightState2 {
    public abstract void apply(SkylightView skylightView);

    public void enter(SkylightView skylightView) {
    }
}
