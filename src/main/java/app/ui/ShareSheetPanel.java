/*
 * Panel contract: enable or disable the panel, bind a product-list state, and refresh it.
 */
package app.ui;

public interface ShareSheetPanel {
    void setEnabled(boolean enabled);

    void bind(ProductListState state);
    void refresh();
}
