// Stands for the live SDK's host-user service: what the live module asks the host app about the
// signed-in user (the host binds its implementation in the service locator).
package com.bytedance.android.livesdkapi.host;

public interface IHostUser {
    /** The signed-in user's id; 0 when nobody is signed in. */
    long getCurUserId();

    /** Whether the signed-in user is a minor whom the live features must protect. */
    boolean isNeedProtectMinor();
}
