package com.bytedance.android.livesdk.userservice;

import com.bytedance.android.live.base.model.user.User;

/** Stands for the maker's live SDK account state: who is signed in. */
public interface IUserCenter {
    long getCurrentUserId();

    User getCurrentUser();

    boolean isLogin();

    String getSecUserId();
}
