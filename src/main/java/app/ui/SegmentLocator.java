package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class SegmentLocator {

    public final List<SegmentSpec> segments;

    public SegmentLocator(List<SegmentSpec> list) {
        this.segments = list;
    }

    // Finds the segment ending at the given key and returns the positive time between its start
    // and end values in the JSON, or null if there is none.
    public final IntervalMetric computeDelta(String str, JSONObject jSONObject) {
        boolean z;
        Iterator<SegmentSpec> it = this.segments.iterator();
        int i = 0;
        // Finds the first segment whose endKey matches; TextUtils.equals counts two nulls as
        // equal.
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (TextUtils.equals(it.next().endKey, str)) {
                break;
            } else {
                i++;
            }
        }
        int i2 = i;
        if (i2 == -1) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            SegmentSpec segment = (SegmentSpec) ListProtector.get(this.segments, i2);
            // Missing keys read as 0. Example: end 1500 and start 1200 give 300.
            long optLong = jSONObject.optLong(str) - jSONObject.optLong(segment.startKey);
            // A zero or negative gap yields null, the same as no match.
            if (optLong > 0) {
                return new IntervalMetric(segment.metricKey, optLong);
            }
        }
        return null;
    }
}
