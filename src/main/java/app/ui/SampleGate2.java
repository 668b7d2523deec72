/*
 * Sampling gate whose yes/no decision comes from a SampleRoll held in a lazy value created in the
 * constructor.
 */
package app.ui;

public final class SampleGate2 {
    public final LazyValue decision;
    public final double probability;

    public final boolean shouldSample() {
        return ((Boolean) this.decision.getValue()).booleanValue();
    }

    public SampleGate2(double d) {
        this.probability = d;
        this.decision = LazyFactory2.create(new SampleRoll(this));
    }
}
