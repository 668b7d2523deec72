/*
 * Singleton node whose page type is always PageType12.SUGGEST.
 */
package app.ui;

public final class SuggestPageState extends SugPageNode {
    public static final SuggestPageState INSTANCE = new SuggestPageState();

    public SuggestPageState() {
        super(PageType12.SUGGEST);
    }
}
