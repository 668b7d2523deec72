/*
 * Creates one SamplingRandom when the class initialises; shouldSample draws every decision from
 * it.
 */
package app.ui;

public final class SamplingRandomHolder {
    public static final SamplingRandomHolder INSTANCE = new SamplingRandomHolder();
    public static final SamplingRandom samplingRandom = new SamplingRandom();
}
