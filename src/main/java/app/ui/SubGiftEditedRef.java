/*
 * Property reference that reads the boolean isEdited field of a VideoReEditState receiver, using
 * the isEdited()Z signature.
 */
package app.ui;

public final class SubGiftEditedRef extends PropertyRef { public static final SubGiftEditedRef INSTANCE = new SubGiftEditedRef();
    @Override
    public final Object get(Object receiver) {
        return ((VideoReEditState) receiver).isEdited;
    }

    public SubGiftEditedRef() {
        super(VideoReEditState.class, "isEdited", "isEdited()Z", 0);
    }
}
