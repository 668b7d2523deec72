/*
 * Formats a float scale as text ending in x; a check against ".0" decides whether the plain
 * String.valueOf text or the element at index ZERO of the list returned for that marker is used.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.text.a0;
import kotlin.text.u;

public final class ScaleFormatter {

    public final static int ZERO = 0;

    public final static String format(float f) {
        String string = String.valueOf(f);
        if (u.LJIILLIIL(string, ".0", false)) {
            List list = a0.LJJLI(string, new String[]{".0"}, 0, 6);
            return StringBuilderUtils.build(StringBuilderUtils.obtain().append((String) ListProtector.get(list, ZERO)).append('x'));
        }
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append(string).append('x'));
    }
}
