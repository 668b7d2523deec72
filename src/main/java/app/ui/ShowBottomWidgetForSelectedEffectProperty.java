/*
 * Kotlin property reference that reads the boolean showBottomWidgetForSelectedEffect field of a
 * BottomTabWidgetStates, for callers that expect a one-argument getter.
 */
package app.ui;

public final class ShowBottomWidgetForSelectedEffectProperty extends PropertyReference1Impl {
    public static final ShowBottomWidgetForSelectedEffectProperty INSTANCE = new ShowBottomWidgetForSelectedEffectProperty();

    public ShowBottomWidgetForSelectedEffectProperty() {
        super(BottomTabWidgetStates.class, "showBottomWidgetForSelectedEffect", "getShowBottomWidgetForSelectedEffect()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BottomTabWidgetStates) obj).showBottomWidgetForSelectedEffect;
    }
}
