/*
 * Immutable record of one animation step: where the panel and the page move from and to. Equality
 * and hashing cover all four fields, so two changes with the same endpoints count as equal.
 */
package app.ui;

public final class StateChange {
    public final PanelState22 panelFrom;
    public final PanelState22 panelTo;
    public final BulletinPageState pageFrom;
    public final BulletinPageState pageTo;

    public StateChange(final PanelState22 panelFrom, final PanelState22 panelTo, final BulletinPageState pageFrom, final BulletinPageState pageTo) {
        this.panelFrom = panelFrom;
        this.panelTo = panelTo;
        this.pageFrom = pageFrom;
        this.pageTo = pageTo;
    }

    /**
     * True only when crossing into FULL_SCREEN, e.g. NORMAL->FULL_SCREEN; FULL_SCREEN->FULL_SCREEN
     * is false, so a panel-only change while in full screen is neither entering nor exiting.
     */
    public boolean isEnteringFullScreen() {
        return this.pageFrom != BulletinPageState.FULL_SCREEN && this.pageTo == BulletinPageState.FULL_SCREEN;
    }

    public boolean isExitingFullScreen() {
        return this.pageFrom == BulletinPageState.FULL_SCREEN && this.pageTo != BulletinPageState.FULL_SCREEN;
    }

    // 面板从 HIDE 变为其他状态
    public boolean isPanelShowing() {
        // HIDE->HIDE is false, any move away from HIDE is true, and a move back to HIDE is false.
        return this.panelFrom == PanelState22.HIDE && this.panelTo != PanelState22.HIDE;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StateChange)) return false;
        if (this.panelFrom != ((StateChange) other).panelFrom) return false;
        if (this.panelTo != ((StateChange) other).panelTo) return false;
        return this.pageFrom == ((StateChange) other).pageFrom && this.pageTo == ((StateChange) other).pageTo;
    }

    @Override
    public int hashCode() {
        // Calls each field's hashCode, so a null field throws here while equals, which compares
        // references, still works.
        int result = this.panelFrom.hashCode();
        result = result * 31 + this.panelTo.hashCode();
        result = result * 31 + this.pageFrom.hashCode();
        result = result * 31 + this.pageTo.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // Prints the enums' toString values, whereas ChangeDescriber uses name().
        sb.append("StateChange(panelFrom=");
        sb.append(this.panelFrom);
        sb.append(", panelTo=");
        sb.append(this.panelTo);
        sb.append(", pageFrom=");
        sb.append(this.pageFrom);
        sb.append(", pageTo=");
        sb.append(this.pageTo);
        sb.append(')');

        return StringBuilderUtils.build(sb);
    }
}
