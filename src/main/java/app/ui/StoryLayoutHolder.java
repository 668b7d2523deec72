/*
 * Holds one shared slot, created by AssemSlotFactory from a StoryLayoutSlot when the class loads.
 */
package app.ui;

public final class StoryLayoutHolder {
    public static final AssemSlotHolder lazyValue = AssemSlotFactory.createSlot(new StoryLayoutSlot());
}
