/*
 * Hox node that, when shown, opens the security check-up page with enter_from set to
 * "find_account". It then passes the "HOME" tag and itself to hox.nG2. Hiding does nothing, and
 * the node tag is empty.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.hox.Hox;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.account.main.AccountMainActivityAssem;
import com.ss.android.ugc.aweme.account.security.SecurityCheckUpActivity;

public final class SecurityCheckNode implements NodeVisibilityListener {

    public final AccountMainActivityAssem accountAssem;
    public final Hox hox;

    public SecurityCheckNode(AccountMainActivityAssem accountMainActivityAssem, Hox hox) {
        this.accountAssem = accountMainActivityAssem;
        this.hox = hox;
    }

    @Override
    public final String getHoxNodeTag() {
        return "";
    }

    @Override
    public final void onNodeHide(Bundle bundle) {
    }

    @Override
    public final void onNodeShow(Bundle bundle) {
        String pageId = SecurityCheckUpActivity._pnsPageId;
        Context context = this.accountAssem.getContext_2();
        Bundle bundle2 = new Bundle();
        ViewUtils5.putString("enter_from", "find_account", bundle2);
        // The route is built from the account assem's context, so that host is where the page
        // opens from.
        SmartRoute route = SmartRouter.buildRoute(context, "//account/security/security_check_up");
        // The bundle is attached before open so the opened page receives enter_from.
        route.withParam(bundle2);
        route.open();
        this.hox.nG2("HOME", this);
    }
}
