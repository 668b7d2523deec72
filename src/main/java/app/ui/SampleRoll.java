/*
 * Compares one random double against the gate's probability and reports whether it falls below.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SampleRoll extends LambdaBase implements Function0 {
    public final SampleGate2 gate;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SampleGate2 sampleGate2 = this.gate;
        sampleGate2.getClass();
        // The comparison is strict, so a draw equal to the probability does not sample. For
        // example, probability 0.3 with a draw of 0.12 gives true, and a draw of 0.45 gives false.
        return Boolean.valueOf(RandomSource.Default.nextDouble() < sampleGate2.probability);
    }

    public SampleRoll(SampleGate2 sampleGate2) {
        super(0);
        this.gate = sampleGate2;
    }
}
