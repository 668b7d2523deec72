/*
 * Wraps u.LJIILLIIL, the same call EndsWithOp makes, so that it tolerates nulls and returns false
 * instead of throwing.
 */
package app.ui;

import kotlin.text.a0;
import kotlin.text.u;

public final class StringEndsWithChecker {
    public static final StringEndsWithChecker INSTANCE = new StringEndsWithChecker();

    public static boolean endsWith(String str, String str2) {
        String original = str;
        String suffix = str2;
        // Returns false before the call if either string is null or a0.LJJJ returns true for it.
        if (original == null || a0.LJJJ(original)) {
            return false;
        }
        if (suffix == null || a0.LJJJ(suffix)) {
            return false;
        }
        try {
            return u.LJIILLIIL(original.toString(), suffix.toString(), false);
        } catch (Throwable th) {
            // Any throwable is caught here, and the method falls through to return false.
            Result2.constructor_impl(new ResultFailure(th));
        }
        return false;
    }
}
