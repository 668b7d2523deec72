/*
 * Looks up the item mob parameter bound to a search tree entry under the default source key.
 */
package app.ui;

@StaticHolder
public final class SourceKeyUtil {
    public static final int DEFAULT_SOURCE = 0;

    public static ItemMobParam findSourceProvider(SearchTreeEntry searchTreeEntry) {
        ItemMobParam itemMobParam = null;
        // Returns null when the entry is null, when no binding exists, when the binding has no
        // source, or when the source holds no parameter.
        if (searchTreeEntry != null) {
            SourceBinding sourceBindingLookup = SourceRegistry.lookup(searchTreeEntry, "source_default_key", SearchItemMobParamSource.class, null);
            if (sourceBindingLookup != null) {
                SearchItemMobParamSource searchItemMobParamSource = (SearchItemMobParamSource) sourceBindingLookup.getSource();
                if (searchItemMobParamSource != null) {
                    itemMobParam = searchItemMobParamSource.itemMobParam;
                }
            }
        }
        return itemMobParam;
    }
}
