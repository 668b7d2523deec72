/*
 * Resolves a string resource id into text through AccountService.INSTANCE.
 */
package app.ui;

import sbh.AccountService;

public final class StringResolver6 {
    public static final String loadString(int resId) {
        return AccountService.INSTANCE.getString(resId);
    }
}
