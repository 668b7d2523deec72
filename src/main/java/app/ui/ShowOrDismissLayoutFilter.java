/*
 * Maps a state to true only when it is a ReadyState7 or a ToolbarStateDisabled, and returns the
 * result boxed.
 */
package app.ui;

public final class ShowOrDismissLayoutFilter<T, R> implements ResultMapper4 {
    public static final ShowOrDismissLayoutFilter INSTANCE = new ShowOrDismissLayoutFilter<>();

    @Override
    public final Object apply(Object state) {
        return (state instanceof ReadyState7) || (state instanceof ToolbarStateDisabled);
    }
}
