/*
 * Singleton node whose page type is always PageType12.SUG.
 */
package app.ui;

public final class SugPageState extends SugPageNode {
    public static final SugPageState INSTANCE = new SugPageState();

    public SugPageState() {
        super(PageType12.SUG);
    }
}
