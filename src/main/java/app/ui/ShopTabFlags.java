/*
 * Decodes a packed shop tab integer, using second-tab and top-tab flags that are read once when
 * the class loads.
 */
package app.ui;

public final class ShopTabFlags {

    public static final boolean enabledA;
    public static final boolean enabledB;

    static {
        MainTabState tabState = MainTabState.INSTANCE;
        tabState.getClass();
        enabledA = MainTabState.isSecondTabEnabled();
        tabState.getClass();
        enabledB = MainTabState.isTopTabEnabled();
    }

    public static int getShopTabBits(Integer encoded) {
        int visibility = 0;
        if (encoded != null) {
            encoded.intValue();
            // Bits 4-5 choose the gate and bits 0-3 give the result. For example, 0x25 has mode 2,
            // so it returns 5 only if enabledB is true. Mode 3 always gives 0.
            int mode = (encoded.intValue() >> 4) & 3;
            if (mode == 0 || (mode == 1 ? enabledA : mode == 2 && enabledB)) {
                encoded.intValue();
                visibility = encoded.intValue() & 15;
            }
        }
        return visibility;
    }
}
