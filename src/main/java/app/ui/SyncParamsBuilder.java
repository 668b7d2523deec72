/*
 * Mutable builder for record-sync requests; callers set syncType, records and snapshot and then
 * call build.
 */
package app.ui;

import com.bytedance.applog.AppLog;
import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachRecordSnapshot;
import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachRecordSyncRequestParams;
import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachRecords;

public final class SyncParamsBuilder {

    public final String deviceId;
    public int syncType;
    public OutreachRecords records;
    public OutreachRecordSnapshot snapshot;

    public SyncParamsBuilder() {
        String did = AppLog.getDid();
        // A null device id becomes an empty string, so the request never carries a null id.
        this.deviceId = did == null ? "" : did;
    }

    public final OutreachRecordSyncRequestParams build() {
        // Fields left unset go through as is, e.g. records stays null for the MD5 check.
        return new OutreachRecordSyncRequestParams(deviceId, syncType, records, snapshot);
    }
}
