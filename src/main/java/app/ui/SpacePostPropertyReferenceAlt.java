/*
 * Singleton property reference to spacePost on SpacePostSettingStateCopy; get casts the given
 * object to that type and returns its field, throwing ClassCastException for other types.
 */
package app.ui;

public final class SpacePostPropertyReferenceAlt extends PropertyReference {
    public static final SpacePostPropertyReferenceAlt INSTANCE = new SpacePostPropertyReferenceAlt();

    public SpacePostPropertyReferenceAlt() {
        super(SpacePostSettingStateCopy.class, "spacePost",
                "getSpacePost()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((SpacePostSettingStateCopy) state).spacePost;
    }
}
