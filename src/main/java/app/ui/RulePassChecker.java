/*
 * Static helper that passes a request only when every rule in the list accepts it; a null or empty
 * list passes.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

public final class RulePassChecker {
    public static final int DEFAULT = 0;

    public static boolean passesAll(InteractiveRequest request, List<? extends PendantRule> list) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Evaluation stops at the first failing rule, so later rules' checks, and any side
            // effects they have, are skipped, which makes list order matter.
            if (!((PendantRule) it.next()).check(request)) {
                return false;
            }
        }
        return true;
    }
}
