/*
 * Tests the current process name against "saf-preload" with a Kotlin text helper.
 */
package app.ui;

import kotlin.text.u;

public final class SafPreloadSwitch {

    public static final boolean isEnabled() {
        return u.LJJIII(ViewUtils5.currentProcess().getName(), "saf-preload", false);
    }
}
