/*
 * Checks whether a card template offers the copy or share action by scanning its components'
 * ability lists for the action's tag. hasAbility checks each ability's value with contains. The
 * two template checks call it once per component and stop at the first match.
 */
package app.ui;

import com.ss.android.ugc.aweme.nimblecard.model.Ability;
import com.ss.android.ugc.aweme.nimblecard.model.Component;
import com.ss.android.ugc.aweme.nimblecard.model.Template;

import java.util.Iterator;
import java.util.List;

public final class TemplateAbilityChecker {
    public static boolean hasAbility(String str, List list) {
        // A null or empty ability list counts as no ability.
        if (list == null || list.isEmpty()) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // The check uses contains on the value, not equality, and the first ability that
            // matches ends the loop.
            if (((Ability) it.next()).value.contains(str)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasCopyAbility(Template template) {
        List<Component> list;
        if (template != null) {
            list = template.components;
        } else {
            list = null;
        }
        // The result starts as false, so a null template or null components list falls through and
        // returns false.
        boolean z = false;
        if (list != null) {
            // An empty component list is turned into null and returns false straight away.
            list = list.isEmpty() ? null : list;
            if (list != null) {
                Iterator<Component> it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        // Example: for components [A, B] where only B's abilities contain the copy
                        // tag, A fails, B matches, and the method returns true.
                        if (hasAbility(MessageAction.COPY.getTag(), it.next().abilities)) {
                            z = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            } else {
                return false;
            }
        }
        return z;
    }

    /**
     * Same scan as hasCopyAbility, but it looks for the share tag. Null, missing or empty
     * components give false.
     */
    public static boolean hasShareAbility(Template template) {
        List<Component> list;
        if (template != null) {
            list = template.components;
        } else {
            list = null;
        }
        boolean z = false;
        if (list != null) {
            list = list.isEmpty() ? null : list;
            if (list != null) {
                Iterator<Component> it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (hasAbility(MessageAction.SHARE.getTag(), it.next().abilities)) {
                            z = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            } else {
                return false;
            }
        }
        return z;
    }
}
