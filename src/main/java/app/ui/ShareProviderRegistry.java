/*
 * A singleton that holds a static, mutable list of ItemProvider, which starts empty when the class
 * loads.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ShareProviderRegistry {

    public static final ShareProviderRegistry INSTANCE;

    public static final List<ItemProvider> providers;

    static {
        INSTANCE = new ShareProviderRegistry();
        providers = new ArrayList<>();
    }
}
