/*
 * Singleton TriggerSource whose toString gives the text slide.
 */
package app.ui;

public final class SlideTrigger extends TriggerSource {
    public static final SlideTrigger INSTANCE = new SlideTrigger();

    @Override
    public final String toString() {
        return "slide";
    }
}
