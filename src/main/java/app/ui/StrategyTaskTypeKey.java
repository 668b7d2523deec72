/*
 * Declares a ReadableValueHolder subtype typed to StrategyTaskTypeData values.
 */
package app.ui;

public final class StrategyTaskTypeKey extends ReadableValueHolder<StrategyTaskTypeData> {}
