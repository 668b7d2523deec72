/*
 * Builds per-user keys for the security-notice data and decides whether the notice should be
 * shown.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.AccountUserService;

public final class SafeInfoUtils {
    public static String buildSafeInfoKey(String prefix) {
        // Appends the current user id to the prefix; for example, the prefix safe_info_ with user
        // id 42 gives safe_info_42.
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(prefix).append(((AccountUserServiceImpl) AccountServiceProvider.getAccountService()).getCurUserId()));
    }

    public static boolean needShowSafeInfo() {
        // True only for a logged-in user who is not in restricted mode and whose stored need-show
        // flag is true; a missing flag counts as false.
        return ((AccountUserServiceImpl) AccountServiceProvider.getAccountService()).isLogin() && !((AccountUserService) AccountServiceProvider.getAccountService()).isRestrictedMode()
                && Keva.getRepo("account_security_keva_name").getBoolean(buildSafeInfoKey("safe_info_need_show_"), false);
    }
}
