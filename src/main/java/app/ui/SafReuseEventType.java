/*
 * Singleton report event type for SafReuseParams, named "SAFReuseEvent".
 */
package app.ui;

public final class SafReuseEventType extends ReportContext2<SafReuseParams> {
    public static final SafReuseEventType INSTANCE = new SafReuseEventType();

    @Override
    public final String getEventName() {
        return "SAFReuseEvent";
    }
}
