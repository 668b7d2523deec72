/*
 * Shared property reference to SleepHourViewState.showChange, used as a key for observing that
 * event field.
 */
package app.ui;

// StateKey: SleepHourViewState::showChange (event)
public final class StateKeyObserved extends PropertyReference {
    public static final StateKeyObserved INSTANCE = new StateKeyObserved();
    /**
     * The argument must be a SleepHourViewState, or the cast throws.
     */
    @Override
    public final Object get(Object p) { return ((SleepHourViewState)p).showChange; }
    public StateKeyObserved() { super(SleepHourViewState.class, "showChange", "getShowChange()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0); }
}
