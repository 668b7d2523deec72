/*
 * Holds three integer-keyed rule maps, each mapping an id to a set of ids, plus title, subtitle
 * and footer strings, all fixed at construction.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

public final class SceneRuleSet {
    /**
     * Static slot for a shared instance, paired with the static lock below.
     */
    public static SceneRuleSet instance;
    public static final SceneRuleLock lock = new SceneRuleLock();
    public final Map<Integer, Set<Integer>> firstRules;
    public final Map<Integer, Set<Integer>> secondRules;
    public final Map<Integer, Set<Integer>> thirdRules;
    public final String title;
    public final String subtitle;
    public final String footer;

    public SceneRuleSet(Map<Integer, ? extends Set<Integer>> firstRules, Map<Integer, ? extends Set<Integer>> secondRules, Map<Integer, ? extends Set<Integer>> thirdRules, String title, String subtitle, String footer) {
        // The casts widen the wildcard map types to Map<Integer, Set<Integer>>. The maps are
        // stored as given, not copied.
        this.firstRules = (Map) firstRules;
        this.secondRules = (Map) secondRules;
        this.thirdRules = (Map) thirdRules;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }
}
