package app.ui;

public final class SearchCardOptions implements MarkerInterfaceA {
    public CardDisplayMode displayMode;
    public boolean enabled;

    /**
     * The defaults are display mode NONE with the card disabled.
     */
    public SearchCardOptions() {
        this(0);
    }

    // The argument is ignored; all fields start at their defaults.
    public SearchCardOptions(int defaultsMask) {
        this.displayMode = CardDisplayMode.NONE;
        this.enabled = false;
    }
}
