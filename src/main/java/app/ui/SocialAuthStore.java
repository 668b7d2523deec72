/*
 * Declares per-platform store operations: bound, authorized and enabled flags, named flags and
 * strings, timed records, syncing state, clearing, and reading and writing the token status.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.SocialPlatformTokenStatus;

public interface SocialAuthStore {
    boolean isBound();

    boolean isAuthorized();

    Boolean getFlag(String name);

    void saveRecord(long time, String name, String value);

    String getString(String key);

    long getTime(String value);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    boolean isSyncing();

    void clearState(String value);

    Integer getTokenStatus();

    void setTokenStatus(SocialPlatformTokenStatus status);
}
