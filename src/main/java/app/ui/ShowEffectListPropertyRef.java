/*
 * Singleton property reference naming isShowEffectList on EffectSubmitOptionState; get reads the
 * state's showEffectList field directly and boxes it.
 */
package app.ui;

public final class ShowEffectListPropertyRef extends PropertyReference3 {
    public static final ShowEffectListPropertyRef INSTANCE = new ShowEffectListPropertyRef();

    public ShowEffectListPropertyRef() {
        super(EffectSubmitOptionState.class, "isShowEffectList", "isShowEffectList()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EffectSubmitOptionState) obj).showEffectList;
    }
}
