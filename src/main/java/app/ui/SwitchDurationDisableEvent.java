/*
 * Event carrying two flags, the current duration mode and whether to disable it, with a text form
 * listing both.
 */
package app.ui;

public final class SwitchDurationDisableEvent extends BaseEvent {
    public final boolean mCurrentMode;
    public final boolean mToDisable;

    public SwitchDurationDisableEvent(boolean currentMode, boolean toDisable) {
        this.mCurrentMode = currentMode;
        this.mToDisable = toDisable;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("SwitchDurationDisableEvent{mCurrentMode=");
        sb.append(this.mCurrentMode);
        // For true and false the text is
        // SwitchDurationDisableEvent{mCurrentMode=truemToDisable=false}.
        sb.append("mToDisable=");
        sb.append(this.mToDisable);
        sb.append('}');
        return StringBuilderUtils.build(sb);
    }
}
