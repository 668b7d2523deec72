package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.im.common.model.SharePanelItemInfo;

import java.util.List;

/**
 * Captures the full generic type List<? extends SharePanelItemInfo> at runtime, so Gson can parse
 * a JSON array into that element type.
 */
public final class SharePanelItemListToken2 extends TypeToken<List<? extends SharePanelItemInfo>> {
}
