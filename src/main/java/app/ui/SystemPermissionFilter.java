/*
 * A push filter based on notification permission and the mode given at construction. Mode 0
 * filters with has_notification_permission when permission is already granted. Mode 1 filters with
 * no_notification_permission when it is missing. Every other case returns an empty string.
 */
package app.ui;

import android.content.Context;

public final class SystemPermissionFilter implements PushTokenProvider {
    public final int permissionType;

    public SystemPermissionFilter(int permissionType) {
        this.permissionType = permissionType;
    }

    @Override
    public final String getToken() {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("filter(").append(this.permissionType).append(")..."));
        UniAuthLog.logInfo("SystemPermissionFilter");
        String result = null;

        int type = this.permissionType;
        // Any permission type other than 0 or 1 never filters and skips the permission query
        // entirely.
        if (type == 0) {
            Context ctx = AppContextHolder20.getContext();
            boolean hasPermission = PermissionChecker3.isNotificationAllowed(ctx);
            if (hasPermission) {
                result = "has_notification_permission";
            }
        } else if (type == 1) {
            Context ctx = AppContextHolder20.getContext();
            boolean hasPermission = PermissionChecker3.isNotificationAllowed(ctx);
            if (!hasPermission) {
                UniAuthLog.logInfo("SystemPermissionFilter");
                // Type 1 returns here directly and skips the "filtered:" log step that the type 0
                // result goes through below.
                return "no_notification_permission";
            }
        }

        if (result != null) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("filtered: ").append(result));
            UniAuthLog.logInfo("SystemPermissionFilter");
            return result;
        }

        UniAuthLog.logInfo("SystemPermissionFilter");
        return "";
    }
}
