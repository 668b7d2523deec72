/*
 * Finds the binding for an entry under source_default_key and returns its source as a
 * SearchEntranceSession, or null when there is no binding.
 */
package app.ui;

public final class SourceLookup {
    public static SearchEntranceSession getSource(SearchTreeEntry entry) {
        SourceBinding binding = SourceRegistry.find(entry, "source_default_key", SearchEntranceSession.class, null);
        return binding != null ? (SearchEntranceSession) binding.getSource() : null;
    }
}
