package app.ui;

/**
 * Listener for SKU property group selection events.
 */
public interface SkuGroupSelectListener {
    /**
     * Reports a selection change in a group; the flag is true for select and false for deselect.
     */
    void onGroupSelect(SkuPropGroup group, int position, String identifier, int x, boolean v);
}
