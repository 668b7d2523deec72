/*
 * Maps each SearchTab ordinal to a case number: SHOP 1, STORE 2, ORDER 3, ECOM_LIVE 4, ECOM_VIDEO
 * 5, ROOM_PRODUCTS 6, and 0 for every other tab.
 */
package app.ui;

// Ordinal lookup table for switches over SearchTab
public final class ShopTypeOrdinalMap {
    public static final int[] $SwitchMap$app$ui$SearchTab;

    static {
        int[] ordinals = new int[SearchTab.values().length];
        // Each assignment is guarded, so a constant that is absent at run time leaves its slot at
        // 0 instead of failing class initialisation.
        try {
            ordinals[SearchTab.SHOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SearchTab.STORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SearchTab.ORDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SearchTab.ECOM_LIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SearchTab.ECOM_VIDEO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SearchTab.ROOM_PRODUCTS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$SearchTab = ordinals;
    }
}
