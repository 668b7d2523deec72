package com.ss.android.ugc.aweme;

/**
 * Stand-in for the sign-in service's account: nobody is signed in, so the current user id is "0"
 * and the account is no organisation's. ServiceManager finds it through
 * META-INF/services when nothing else is bound.
 */
public final class SignedOutAccountUserService implements IAccountUserService {
    @Override
    public String getCurUserId() {
        return "0";
    }

    @Override
    public boolean isCurUserOrgAccount() {
        return false;
    }

    @Override
    public boolean isOrgAccConvInterPeriod() {
        return false;
    }
}
