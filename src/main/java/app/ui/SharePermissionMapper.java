/*
 * Converts a SharePermission model into a SharePermissionEntity, copying the user ID, update time,
 * both share statuses and extra.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.impl.model.SharePermission;

public final class SharePermissionMapper {

    public static final int NONE = 0;

    public static SharePermissionEntity toEntity(SharePermission sharePermission) {
        long userId = sharePermission.getUserId();
        Integer userShareStatus = sharePermission.getUserShareStatus();
        Integer ttnShareStatus = sharePermission.getTtnShareStatus();
        long updateTime = sharePermission.getUpdateTime();
        // The entity constructor takes update time before the two statuses, which differs from the
        // order of the getters above.
        return new SharePermissionEntity(userId, updateTime, userShareStatus, ttnShareStatus, sharePermission.getExtra());
    }
}
