/*
 * Tab factory for the SHOP_CART tab type that builds each tab item as a new MallTopTabItem.
 */
package app.ui;

public final class ShopCartTabFactory extends BaseTabFactory {

    public ShopCartTabFactory() {
    }

    @Override
    public final TabType15 getTabType() {
        return TabType15.SHOP_CART;
    }

    @Override
    public final TabItem9 createTabItem() {
        return new MallTopTabItem();
    }
}
