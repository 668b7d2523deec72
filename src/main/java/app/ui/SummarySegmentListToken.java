/*
 * Gson type token that keeps List<? extends SummarySegment> as the target type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.aigc.asynctask.SummarySegment;

import java.util.List;

public final class SummarySegmentListToken extends TypeToken<List<? extends SummarySegment>> {}
