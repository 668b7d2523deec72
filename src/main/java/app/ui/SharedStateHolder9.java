/*
 * A single static deque of content holders, created once when the class is initialized.
 */
package app.ui;

public final class SharedStateHolder9 {
    public static final FragmentDeque<ColumnScopeHolder<ImageHierarchy>> sharedState;

    static {
        Object previous = SharedStateHolder9.sharedState;
        sharedState = new FragmentDeque<>();
    }
}
