/*
 * Subclasses Gson's TypeToken so the generic List<? extends ShareItem> type is kept for JSON
 * conversion.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ShareRecordListType extends TypeToken<List<? extends ShareItem>> {
    public ShareRecordListType() {
    }
}
