/*
 * Singleton property reference that reads selectEffectWithApplyAndMobClick from a
 * CameraEffectCarouselStates. get reads the field directly rather than calling the named getter.
 */
package app.ui;

public final class SelectEffectProperty2 extends PropertyReference {
    public static final SelectEffectProperty2 INSTANCE = new SelectEffectProperty2();

    public SelectEffectProperty2() {
        super(CameraEffectCarouselStates.class, "selectEffectWithApplyAndMobClick", "getSelectEffectWithApplyAndMobClick()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CameraEffectCarouselStates) obj).selectEffectWithApplyAndMobClick;
    }
}
