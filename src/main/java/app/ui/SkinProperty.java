/*
 * Property reference to the skin field of VerticalSearchSkinFactorState, whose getter returns a
 * Skin. INSTANCE reads that field from a cast receiver.
 */
package app.ui;

public final class SkinProperty extends PropertyReference {
    public static final SkinProperty INSTANCE = new SkinProperty();

    public SkinProperty() {
        super(VerticalSearchSkinFactorState.class, "skin", "getSkin()Lcom/ss/android/ugc/aweme/search/result/Skin;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((VerticalSearchSkinFactorState) receiver).skin;
    }
}
