/*
 * Plain holder grouping a search callback with a primary and a secondary edit bar.
 */
package app.ui;

public final class SearchListenerSet {
    public FlaggedValue searchCallback;
    public SearchEditBar primaryEditBar;
    public SearchEditBar secondaryEditBar;
}
