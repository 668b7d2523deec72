/*
 * State for a ToolbarItem1200 component, holding a save-local percentage and whether progress is
 * shown. Equals, hashCode and toString all use only these two fields, so equal states hash alike.
 */
package app.ui;

public final class SendToDmItemState implements ComponentState3<ToolbarItem1200> {
    public final int saveLocalPercentage;
    public final boolean showProgress;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendToDmItemState)) {
            return false;
        }
        SendToDmItemState sendToDmItemState = (SendToDmItemState) obj;
        if (this.saveLocalPercentage == sendToDmItemState.saveLocalPercentage && this.showProgress == sendToDmItemState.showProgress) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The percentage is scaled by 31 and the flag hash is added; e.g. 50 gives 1550 plus
        // hashBoolean(showProgress).
        return (this.saveLocalPercentage * 31) + ViewUtils5.hashBoolean(this.showProgress);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("SendToDmItemState(saveLocalPercentage=");
        newBuilder.append(this.saveLocalPercentage);
        newBuilder.append(", showProgress=");
        newBuilder.append(this.showProgress);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }

    /**
     * Arguments map in order to saveLocalPercentage and showProgress; the percentage is stored
     * with no range check.
     */
    public SendToDmItemState(int i, boolean z) {
        this.saveLocalPercentage = i;
        this.showProgress = z;
    }

    /**
     * Starting state: 0 percent with progress hidden.
     */
    public SendToDmItemState() {
        this(0, false);
    }
}
