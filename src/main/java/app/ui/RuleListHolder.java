/*
 * Holder for a mutable list of outreach rules, which starts empty.
 */
package app.ui;

import java.util.ArrayList;

public final class RuleListHolder {

    public final ArrayList<OutreachRule> rules;

    public RuleListHolder() {
        this.rules = new ArrayList<>();
    }

}
