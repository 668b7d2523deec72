/*
 * Resolves the Christmas tree store once at class load through the main service's getSP, using the
 * application context. showXmasTreeSp stays null when the service is missing or any throwable
 * occurs, so every user must check for null.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.services.IMainService;

public final class ShowXmasTreeSpHolder {
    public static final ShowXmasTreeStore showXmasTreeSp;

    static {
        ShowXmasTreeStore store = null;

        try {
            IMainService service = PluggableExtentionKt.pluggableSpi(IMainService.class);
            if (service != null) {
                AppContextHolder20.INSTANCE.getClass();
                Context context = AppContextHolder20.getContext();
                store = service.getSP(context, ShowXmasTreeStore.class);
            }
        } catch (Throwable e) {
            // The exception message is appended with no separator, so a message "boom" gives "Get
            // show xmas tree SP failed.boom".
            ErrorReporter5.logError(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Get show xmas tree SP failed.").append(e.getMessage())));
        }

        showXmasTreeSp = store;
    }
}
