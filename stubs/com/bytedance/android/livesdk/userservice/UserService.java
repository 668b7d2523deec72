package com.bytedance.android.livesdk.userservice;

import com.bytedance.android.live.base.model.user.User;

/**
 * Stands for the maker's live SDK user service. No account service runs here: nobody is signed in,
 * so the current user id is 0 and there is no current user.
 */
public class UserService {
    private static final UserService INSTANCE = new UserService();

    private final IUserCenter user = new IUserCenter() {
        @Override
        public long getCurrentUserId() {
            return 0;
        }

        @Override
        public User getCurrentUser() {
            return null;
        }

        @Override
        public boolean isLogin() {
            return false;
        }

        @Override
        public String getSecUserId() {
            return null;
        }
    };

    public static UserService getInstance() {
        return INSTANCE;
    }

    public IUserCenter user() {
        return user;
    }
}
