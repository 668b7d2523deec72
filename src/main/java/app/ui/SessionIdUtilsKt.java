/*
 * Reads parts of a RichSessionInfo's session id string by taking the list that a0.LJJLI returns
 * for it with "/" and inspecting positions 1 to 3.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.List;

import kotlin.text.a0;

public final class SessionIdUtilsKt {
    public static final String getSessionSuffix(RichSessionInfo richSessionInfo) {
        List<String> segmentList = a0.LJJLI(richSessionInfo.getSessionIdStr(), new String[]{"/"}, 0, 6);
        // Position 2 is returned only when the list has at least three elements and that element
        // is non-empty; otherwise the result is an empty string.
        if (segmentList.size() <= 2 || ((CharSequence) ListProtector.get(segmentList, 2)).length() <= 0) {
            return "";
        } else {
            return (String) ListProtector.get(segmentList, 2);
        }
    }

    public static final int getSessionSegmentIndex(RichSessionInfo richSessionInfo) {
        List<String> mySessionList = a0.LJJLI(richSessionInfo.getSessionIdStr(), new String[]{"/"}, 0, 6);
        // Integer.MAX_VALUE means no usable index: fewer than four elements, an empty fourth
        // element, a negative number or a parse failure all produce it.
        if (mySessionList.size() <= 3 || ((CharSequence) ListProtector.get(mySessionList, 3)).length() <= 0) {
            return Integer.MAX_VALUE;
        }
        try {
            // For example, a fourth element "7" gives 7, while "-1" gives Integer.MAX_VALUE.
            int parsed = CastIntegerProtector.parseInt(mySessionList.get(3));
            if (parsed < 0) {
                return Integer.MAX_VALUE;
            }
            return parsed;
        } catch (Throwable th) {
            return Integer.MAX_VALUE;
        }
    }

    public static final boolean isSessionSegmentValid(RichSessionInfo richSessionInfo) {
        List<String> mySessionList = a0.LJJLI(richSessionInfo.getSessionIdStr(), new String[]{"/"}, 0, 6);
        // At least two elements are needed, and the second must parse as an int contained in
        // SessionSegmentSet.VALUES.
        if (mySessionList.size() <= 1) {
            return false;
        }
        try {
            int parsed = CastIntegerProtector.parseInt((String) mySessionList.get(1));
            return SessionSegmentSet.VALUES.contains(parsed);
        } catch (Throwable th) {
            // A parse failure is wrapped and reported as false.
            Result.wrap(new ResultFailure(th));
            return false;
        }
    }
}
