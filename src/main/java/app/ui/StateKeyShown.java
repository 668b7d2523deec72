/*
 * Shared property reference to SleepHourViewState.page, used as a key for observing the current
 * page.
 */
package app.ui;

// StateKey: SleepHourViewState::page
public final class StateKeyShown extends PropertyReference {
    public static final StateKeyShown INSTANCE = new StateKeyShown();
    /**
     * A non-SleepHourViewState argument causes a ClassCastException.
     */
    @Override
    public final Object get(Object p) { return ((SleepHourViewState)p).page; }
    public StateKeyShown() { super(SleepHourViewState.class, "page", "getPage()Lcom/ss/android/ugc/aweme/compliance/api/event/SleepHourComponentKey;", 0); }
}
