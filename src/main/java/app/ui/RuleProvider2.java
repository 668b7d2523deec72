/*
 * Gives a rule of type RULE, its rule ids and a logger-providing context.
 */
package app.ui;

import java.util.List;

import ttc.RuleConfig;

public interface RuleProvider2 <RULE extends RuleConfig> extends RuleHitStateProvider {
    LoggerProvider5 getContext();

    RULE getRule();

    List<String> getRuleIds();
}
