/*
 * Static slot read by both strategy event handlers; while it is null, checkStrategyLib loads
 * nothing.
 */
package app.ui;

public final class StrategyHolder2 {
    public static DynamicLibLoader3 strategy;
}
