package app.ui;

/**
 * Stateless ToolbarEffect subtype, shared as the single INSTANCE.
 */
public final class ShowEffect3 extends ToolbarEffect {
    public static final ShowEffect3 INSTANCE = new ShowEffect3();
}
