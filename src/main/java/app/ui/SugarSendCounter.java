/*
 * Holds a SugarContext and a public mutable count that starts at 0.
 */
package app.ui;

public final class SugarSendCounter {
    public int count;
    public final SugarContext context;

    public SugarSendCounter(SugarContext sugarContext) {
        this.context = sugarContext;
    }
}
