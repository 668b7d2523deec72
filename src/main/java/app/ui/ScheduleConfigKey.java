/*
 * Declares a ReadableValueHolder subtype typed to ScheduleConfig values.
 */
package app.ui;

public final class ScheduleConfigKey extends ReadableValueHolder<ScheduleConfig> {}
