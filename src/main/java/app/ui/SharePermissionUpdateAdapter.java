/*
 * Supplies the SQL and parameter binding that update one SHARE_PERMISSION row from a
 * SharePermissionEntity, matching the row on UID.
 */
package app.ui;

public final class SharePermissionUpdateAdapter extends EntityUpdateAdapter {
    public SharePermissionUpdateAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT stops the statement on a constraint violation and undoes its changes; UID is
        // rewritten with the same value it is matched on.
        return "UPDATE OR ABORT `SHARE_PERMISSION` SET `UID` = ?,`COLUMN_USER_SHARE_STATUS` = ?,`TTN_SHARE_STATUS` = ?,`UPDATE_TIME` = ?,`EXTRA` = ? WHERE `UID` = ?";
    }

    @Override
    public final void bind(SqlStatement statement, Object obj) {
        // Positions 1 to 5 follow the SET column order, and 6 repeats userId for WHERE. Null
        // statuses or a null extra bind NULL, and non-null statuses are widened to long.
        SharePermissionEntity sharePermissionEntity = (SharePermissionEntity) obj;
        statement.bindLong(1, sharePermissionEntity.userId);
        Integer userShareStatus = sharePermissionEntity.userShareStatus;
        if (userShareStatus == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, userShareStatus.intValue());
        }
        Integer ttnShareStatus = sharePermissionEntity.ttnShareStatus;
        if (ttnShareStatus == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, ttnShareStatus.intValue());
        }
        statement.bindLong(4, sharePermissionEntity.updateTime);
        if (sharePermissionEntity.extra == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, sharePermissionEntity.extra);
        }
        statement.bindLong(6, sharePermissionEntity.userId);
    }
}
