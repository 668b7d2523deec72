/*
 * Base for per-collector slots, which a SlotAllocator claims with tryAllocate and frees with
 * releaseContinuations.
 */
package app.ui;

public abstract class Slot<F> {
    public abstract boolean tryAllocate(SlotAllocator o);

    public abstract Continuation[] releaseContinuations(SlotAllocator o);
}
