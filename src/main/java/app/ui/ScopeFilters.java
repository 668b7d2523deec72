/*
 * Tests whether an int scope code equals the scope value of ScopeEnum.ALL or of ScopeEnum.ONLINE.
 */
package app.ui;

import com.ss.android.ugc.aweme.net.model.ScopeEnum;

public final class ScopeFilters {
    /**
     * Reads each constant's getScope() on every call; any other code, including an unknown one,
     * returns false.
     */
    public static boolean isAllOrOnlineScope(int scopeType) {
        return scopeType == ScopeEnum.ALL.getScope() || scopeType == ScopeEnum.ONLINE.getScope();
    }
}
