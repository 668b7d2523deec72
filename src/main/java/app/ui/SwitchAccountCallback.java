/*
 * Handles the outcome of an account switch. Both paths send switch_account_result with a status
 * and reset the switcher's pending user, status and previous uid. On failure it also refreshes the
 * user cache and then, depending on a feature gate, either restarts through LoginRestarter or
 * relaunches the auth flow, each with a logout context.
 */
package app.ui;

import android.os.Bundle;

public final class SwitchAccountCallback implements SwitchResultListener {
    @Override
    public final void onSuccess() {
        ResultParams resultParams = new ResultParams();
        resultParams.putInt(1, "status");
        resultParams.putSanitized("enter_method", "logout");
        EventTracker.trackEventAll("switch_account_result", resultParams.params);
        AccountSwitcher.instance.getClass();
        // Clears the switch state so a later switch starts from nothing pending.
        AccountSwitcher.pendingSwitchUser = null;
        AccountSwitcher.switchStatus = -1;
        AccountSwitcher.previousUid = "";
    }

    @Override
    public final void onFailure(Integer failInfo, String description) {
        ResultParams resultParams = new ResultParams();
        resultParams.putInt(0, "status");
        resultParams.putObject(failInfo, "fail_info");
        resultParams.putSanitized("enter_method", "logout");
        EventTracker.trackEventAll("switch_account_result", resultParams.params);
        AccountSwitcher.instance.getClass();
        AccountSwitcher.pendingSwitchUser = null;
        AccountSwitcher.switchStatus = -1;
        AccountSwitcher.previousUid = "";
        // With the gate on, the restarter takes the logout context directly; otherwise launchFlow
        // still classifies the flow from the current login state.
        if (FeatureGateRho.isLevelTwo()) {
            LogoutAuthContext logoutAuthContext = new LogoutAuthContext(new Bundle(), false);
            BindServiceProvider.getAccountService();
            AccountUserServiceImpl.refreshUserCache();
            LoginRestarter.restart(logoutAuthContext);
            return;
        }
        LogoutContext logoutContext = new LogoutContext(false);
        Bundle bundle = new Bundle();
        BindServiceProvider.getAccountService();
        AccountUserServiceImpl.refreshUserCache();
        AuthFlowLauncher.launchFlow(bundle, logoutContext, false, false);
    }
}
