/*
 * Singleton property reference named saveAvatarLoadingState on AigcAvatarState. Its get casts its
 * argument and returns that field directly, not through the getter.
 */
package app.ui;

public final class SaveAvatarLoadingStateProperty extends PropertyReference {
    public static final SaveAvatarLoadingStateProperty INSTANCE = new SaveAvatarLoadingStateProperty();

    public SaveAvatarLoadingStateProperty() {
        super(AigcAvatarState.class, "saveAvatarLoadingState", "getSaveAvatarLoadingState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcAvatarState) obj).saveAvatarLoadingState;
    }
}
