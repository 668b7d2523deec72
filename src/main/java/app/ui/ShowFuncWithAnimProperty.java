/*
 * Kotlin property reference that casts its argument to CarouselBottomFuncStates and returns the
 * showFuncWithAnim field, typed as a UIEvent.
 */
package app.ui;

public final class ShowFuncWithAnimProperty extends PropertyReference1Impl {
    public static final ShowFuncWithAnimProperty INSTANCE = new ShowFuncWithAnimProperty();

    public ShowFuncWithAnimProperty() {
        super(CarouselBottomFuncStates.class, "showFuncWithAnim", "getShowFuncWithAnim()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CarouselBottomFuncStates) obj).showFuncWithAnim;
    }
}
