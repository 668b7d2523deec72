/*
 * Callback contract for SKU clicks and selections, each carrying a SkuItem3.
 */
package app.ui;

public interface SkuSelectListener3 {
    public void onSkuClick(int i, SkuItem3 skuItem3);

    public void onSkuSelected(int i, int i2, SkuItem3 skuItem3, boolean z);
}
