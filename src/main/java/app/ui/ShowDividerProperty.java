/*
 * Singleton property reference for RoomStateModel's showDivider. get casts its argument to
 * RoomStateModel and returns the model's showDivider event field directly.
 */
package app.ui;

public final class ShowDividerProperty extends ReflectedProperty {
    public static final ShowDividerProperty INSTANCE = new ShowDividerProperty();

    public ShowDividerProperty() {
        super(RoomStateModel.class, "showDivider", "getShowDivider()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RoomStateModel) obj).showDivider;
    }
}
