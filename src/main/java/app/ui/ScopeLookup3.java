/*
 * Returns the SCOPES entry for an id, or null for null.
 */
package app.ui;

public final class ScopeLookup3 {
    public static ScopeInjector getScope(Long l) {
        if (l == null) {
            return null;
        }
        return ScopeInjector.SCOPES.get(l);
    }
}
