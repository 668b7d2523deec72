package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class SelfAwemeChecker {

    /**
     * True when the author uid equals the current user id. TextUtils.equals also counts two nulls
     * as equal.
     */
    public static final boolean isSelfAweme(Aweme aweme) {
        IAccountService accountService = ServiceManager.get().getService(IAccountService.class);
        AccountService accountService2 = accountService.userService();
        return TextUtils.equals(AwemeExtKt.getAuthorUid(aweme), accountService2.getCurUserId());
    }
}
