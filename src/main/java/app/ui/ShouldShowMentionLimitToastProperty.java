/*
 * Singleton property reference that reads the shouldShowMentionLimitToast field of a
 * ProfileEditBioState; its signature declares an AssemEvent type.
 */
package app.ui;

public final class ShouldShowMentionLimitToastProperty extends PropertyReference {
    public static final ShouldShowMentionLimitToastProperty INSTANCE = new ShouldShowMentionLimitToastProperty();

    @Override
    public final Object get(Object obj) {
        // Any argument that is not a ProfileEditBioState fails this cast with ClassCastException.
        return ((ProfileEditBioState) obj).shouldShowMentionLimitToast;
    }

    public ShouldShowMentionLimitToastProperty() {
        super(ProfileEditBioState.class, "shouldShowMentionLimitToast", "getShouldShowMentionLimitToast()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
