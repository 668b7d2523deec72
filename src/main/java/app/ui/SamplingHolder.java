/*
 * Exposes the shared SamplingRandomHolder instance as a constant on an interface.
 */
package app.ui;

public abstract interface SamplingHolder {
    public static final SamplingRandomHolder holder = SamplingRandomHolder.INSTANCE;
}
