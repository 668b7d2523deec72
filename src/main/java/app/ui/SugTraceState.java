/*
 * Keeps static suggestion-page tracking state that page switches update, and sends an
 * "ec_search_sug_trace" event when the user taps back or confirms on the keyboard. Both reports
 * build the same fields and differ only in click_type. Reading the stop count also resets the
 * typing monitor's counter, so each report consumes the stops recorded since the last one.
 */
package app.ui;

import android.os.SystemClock;

import org.json.JSONObject;

public final class SugTraceState {

    public static boolean sugStarted;
    public static boolean couldStart;
    public static int searchCount;

    /**
     * Example: A to SUG makes searchCount 1 and couldStart true; SUG to A clears couldStart; A to
     * SUG again makes searchCount 2 but leaves couldStart false, because sugStarted is already
     * set.
     */
    public static void onPageSwitch(SearchPageType3 from, SearchPageType3 to) {
        if (to == SearchPageType3.SUG) {
            if (!sugStarted) {
                sugStarted = true;
                couldStart = true;
            } else {
                couldStart = false;
            }
        }
        // Leaving SUG always clears couldStart, so it stays true only during the first stay on the
        // page.
        if (from == SearchPageType3.SUG && to != SearchPageType3.SUG) {
            couldStart = false;
        }
        boolean from2 = from == SearchPageType3.SUG;
        boolean to2 = to == SearchPageType3.SUG;
        // Moving from SUG to SUG does not count as a new search.
        if (!from2 && to2) {
            searchCount++;
        }
    }

    // 监测到的输入停频数量
    public static int getStopCount() {
        // When the input model is disabled, this returns 0 and leaves the monitor's counter
        // untouched.
        if (!SugInputConfigHolder.getSugInputModel().enable) return 0;
        int count;
        // The count is read and zeroed under the same lock, so typing recorded between the two
        // steps is not lost.
        synchronized (TypingMonitor.INSTANCE) {
            count = TypingMonitor.typingCount;
            TypingMonitor.typingCount = 0;
        }
        return count;
    }

    // 距上一次输入的时间
    public static long getClickDuration() {
        final long lastTime;
        synchronized (TypingMonitor.INSTANCE) {
            lastTime = TypingMonitor.lastTypingTime;
        }
        // With no typing recorded, the duration is 0; for example, a last typing time of 5000 with
        // elapsedRealtime at 5800 gives 800.
        if (lastTime <= 0) return 0;
        final long duration = SystemClock.elapsedRealtime() - lastTime;
        if (duration <= 0) return 0;
        return duration;
    }

    /**
     * 点击返回时记录埋点
     *
     * @param word      输入词
     * @param enterType 入口类型
     */
    public static void reportBack(int enterType, String word) {
        try {
            final JSONObject params = new JSONObject();
            // The search counts as a repeat once the page has been entered more than once.
            params.put("is_re_search", searchCount > 1);
            params.put("word_length", word != null ? word.length() : 0);
            params.put("click_type", "back");
            params.put("click_dur", getClickDuration());
            params.put("stop_cnt", getStopCount());
            params.put("root_enter_from_type", enterType);
            params.put("is_could_start", couldStart ? 1 : 0);
            // Failures while sending the event are dropped, so tapping back never fails because of
            // tracking.
            try {
                EventTracker.track("ec_search_sug_trace", params);
            } catch (Throwable e) {
                // 上报失败时忽略
            }
        } catch (Throwable t) {
            // Exceptions from building the JSON fields are rethrown unchanged; rethrow itself
            // always throws, so the outer throw exists only to satisfy the compiler.
            throw rethrow(t);
        }
    }

    public static void reportKeyboardConfirm(int enterType, String word) {
        try {
            final JSONObject params = new JSONObject();
            params.put("is_re_search", searchCount > 1);
            params.put("word_length", word != null ? word.length() : 0);
            params.put("click_type", "key_board_confirm");
            params.put("click_dur", getClickDuration());
            params.put("stop_cnt", getStopCount());
            params.put("root_enter_from_type", enterType);
            params.put("is_could_start", couldStart ? 1 : 0);
            try {
                EventTracker.track("ec_search_sug_trace", params);
            } catch (Throwable e) {
                // 上报失败时忽略
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
