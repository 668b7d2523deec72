/*
 * Writes one SharePermissionEntity as a row of SHARE_PERMISSION. bind fills the five placeholders
 * of the INSERT OR REPLACE statement from createQuery, in the same column order. A row that
 * conflicts with an existing one under the table's constraints replaces it instead of failing.
 */
package app.ui;

public final class SharePermissionInsertAdapter extends InsertAdapter {
    public SharePermissionInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final void bind(SqlStatement sqlStatement, Object obj) {
        SharePermissionEntity sharePermissionEntity = (SharePermissionEntity) obj;
        // Placeholders are 1-based and follow the column list in createQuery: 1 UID, 2 user share
        // status, 3 TTN share status, 4 update time, 5 extra.
        sqlStatement.bindLong(1, sharePermissionEntity.uid);
        // Both share statuses are nullable Integers, so a null binds SQL NULL instead of being
        // unboxed, which would throw.
        if (sharePermissionEntity.userShareStatus == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindLong(2, sharePermissionEntity.userShareStatus.intValue());
        }
        Integer num = sharePermissionEntity.ttnShareStatus;
        if (num == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindLong(3, num.intValue());
        }
        // updateTime and uid are bound without null checks, so they always produce a value.
        sqlStatement.bindLong(4, sharePermissionEntity.updateTime);
        String str = sharePermissionEntity.extra;
        // A null extra stores SQL NULL, while an empty string stores an empty text value.
        if (str == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, str);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `SHARE_PERMISSION` (`UID`,`COLUMN_USER_SHARE_STATUS`,`TTN_SHARE_STATUS`,`UPDATE_TIME`,`EXTRA`) VALUES (?,?,?,?,?)";
    }
}
