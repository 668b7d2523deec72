/*
 * Singleton Kotlin property reference to showOrDismissSaveLoadingEvent on LiveBoardsUpsertState;
 * get casts its argument to that state and returns the field.
 */
package app.ui;

public final class ShowOrDismissSaveLoadingProperty extends PropertyReference3
{
    public static final ShowOrDismissSaveLoadingProperty INSTANCE = new ShowOrDismissSaveLoadingProperty();

    public ShowOrDismissSaveLoadingProperty() {
        super(LiveBoardsUpsertState.class, "showOrDismissSaveLoadingEvent", "getShowOrDismissSaveLoadingEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LiveBoardsUpsertState) obj).showOrDismissSaveLoadingEvent;
    }
}
