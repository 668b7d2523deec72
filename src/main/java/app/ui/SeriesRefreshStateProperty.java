/*
 * Accessor for refreshState on SeriesDetailState. get passes the cast state to the
 * ListStateExtensions.getRefreshState overload for SeriesDetailState rather than reading a field.
 */
package app.ui;

import X._18oh;

public final class SeriesRefreshStateProperty extends _18oh {
    public static final SeriesRefreshStateProperty INSTANCE = new SeriesRefreshStateProperty();

    public SeriesRefreshStateProperty() {
        super(SeriesDetailState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((SeriesDetailState) obj);
    }
}
