/*
 * Callbacks for a change in an item's checked state and for an item click.
 */
package app.ui;

public interface SpecItemListener {
    void onItemStateChanged(int groupPos, int itemPos, SkuValueItem item, boolean checked);
    void onItemClicked(int itemPos, SkuValueItem item);
}
