package app.ui;

/**
 * Card config placing a slot provider at a given position.
 */
public final class SlotItemConfig extends BaseCardConfig {

    public int position;

    public SlotAssemProvider provider;
}
