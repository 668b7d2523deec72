/*
 * Shared singleton implementing SearchItemMarker, with no members of its own.
 */
package app.ui;

public final class SearchDefaultImpl implements SearchItemMarker {
    public static final SearchDefaultImpl INSTANCE = new SearchDefaultImpl();
}
