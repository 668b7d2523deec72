/*
 * Type token whose getType() gives the full generic type ConcurrentSkipListSet of
 * OutreachRecordData for Gson to deserialize.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.outreach.dispersion.save.OutreachRecordData;

import java.util.concurrent.ConcurrentSkipListSet;

public final class SyncRecordTypeToken extends TypeToken<ConcurrentSkipListSet<OutreachRecordData>> {
}
