package app.ui;

/** Scroll callback bound to the color picker that owns the scroller. */
public final class ScrollOwnerAdapter implements ScrollCallback3 {
    /**
     * ScrollChangeForwarder reads this to reach the picker on every scroll.
     */
    public final ColorPickerView4 owner;

    public ScrollOwnerAdapter(ColorPickerView4 owner) {
        this.owner = owner;
    }
}
