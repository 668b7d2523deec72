/*
 * Returns the current search id as a string, preferring the session value and otherwise using the
 * stored id.
 */
package app.ui;

public final class SearchIdProvider {
    public static final SearchIdProvider INSTANCE = new SearchIdProvider();

    public static String getCachedSearchId() {
        SearchContextAbility current = FragmentViewModelProvider.getCurrent();
        long longValue = ((SessionInfo4) current.getSessionHolder().getValue()).searchId;
        // Zero or negative counts as absent; for example, a session id of 0 with a stored 42 gives
        // "42".
        if (longValue <= 0) {
            // No search id in the session: fall back to the stored one
            Long storedSearchId = SearchIdStore.getSearchIdDefault(SearchIdStore.INSTANCE, null, false, 7);
            if (storedSearchId != null && storedSearchId > 0L) {
                return String.valueOf(storedSearchId.longValue());
            }
            // Null when neither source has a positive id.
            return null;
        }
        return String.valueOf(longValue);
    }
}
