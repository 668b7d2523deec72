/*
 * UI event carrying a short-mode flag fixed by the constructor. Its separate mutable isShortMode,
 * mode, changed and pending fields start as true, 1, false and false. toString reports the
 * constructor flag and a constant true.
 */
package app.ui;

public final class SwitchDurationConfigEvent extends UiEvent {
    public final boolean shortMode;

    public boolean isShortMode = true;
    public int mode = 1;

    public boolean changed;

    public boolean pending;

    public SwitchDurationConfigEvent(boolean shortMode) {
        this.shortMode = shortMode;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("SwitchDurationConfigEvent{").append("isShortMode=").append(shortMode).append("isEnabled=").append(true).append('}');
        return StringBuilderUtils.release(sb);
    }
}
