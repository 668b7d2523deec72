/*
 * A single shared property reference that reads sponsorDialogState from a LiveBoardsUpsertState
 * receiver. The constructor records the declaring class, the property name and its getter
 * signature.
 */
package app.ui;

public final class SponsorDialogStatePropertyRef extends PropertyReference {
    public static final SponsorDialogStatePropertyRef INSTANCE;

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a LiveBoardsUpsertState, or the cast throws.
        return ((LiveBoardsUpsertState)receiver).sponsorDialogState;
    }

    static {
        INSTANCE = new SponsorDialogStatePropertyRef();
    }

    public SponsorDialogStatePropertyRef() {
        super(LiveBoardsUpsertState.class, "sponsorDialogState", "getSponsorDialogState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
