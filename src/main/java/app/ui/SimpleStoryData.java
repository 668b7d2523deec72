/*
 * A business state whose string form is a fixed label given at construction. Each subclass passes
 * its own label.
 */
package app.ui;

public abstract class SimpleStoryData implements BusinessState {
    public final String label;

    @Override
    public final String getString() {
        return this.label;
    }

    public SimpleStoryData(String str) {
        this.label = str;
    }
}
