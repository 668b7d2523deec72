/*
 * Singleton property reference to spacePost on SpacePostSettingState; get casts its argument to
 * that type and reads the field, so any other type throws ClassCastException.
 */
package app.ui;

public final class SpacePostPropertyReference extends PropertyReference {
    public static final SpacePostPropertyReference INSTANCE = new SpacePostPropertyReference();

    public SpacePostPropertyReference() {
        super(SpacePostSettingState.class, "spacePost",
                "getSpacePost()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((SpacePostSettingState) state).spacePost;
    }
}
