/*
 * Joins two string resources with one space between them, so parts A and B give A B. The service
 * locator is initialized before each resource lookup.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SmartReplyHintProvider {
    public static final String buildHintText() {
        ServiceLocator15 locator = ServiceLocator15.INSTANCE;
        locator.ensureInitialized();
        String firstPart = AppContextProvider2.getAppContext().getString(R.string.gyc);
        // Called again before the second lookup, so each read of a resource follows an
        // initialization call.
        locator.ensureInitialized();
        String secondPart = AppContextProvider2.getAppContext().getString(R.string.jtq);
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(firstPart).append(' ').append(secondPart));
    }
}
