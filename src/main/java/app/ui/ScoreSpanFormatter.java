/*
 * Builds the text for a countdown record. buildScoreSpan writes "score/target" and colors the part
 * before the slash with one theme color and the part from the slash to the end with another.
 * formatTimeRange shows the record's start and end times as 12-hour hh:mm values, and reverses
 * their order for right-to-left layouts.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.ss.android.ugc.tiktok.lite.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.text.a0;

import webcast.data.multi_guest_play.UserCountdownRecord;

public final class ScoreSpanFormatter {
    public static final SpannableStringBuilder buildScoreSpan(UserCountdownRecord myCountdownRecord, Context context) {
        String realScore = CountDisplayUtil.formatCoinCount(myCountdownRecord.score);
        String
          targetScore = CountDisplayUtil.formatCoinCount(myCountdownRecord.targetScore);
        SpannableStringBuilder scoreSpan = new SpannableStringBuilder(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(realScore).append('/').append(targetScore)));

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ThemeAttributeResolver.resolveColor(R.attr.epn, context));
        // The separator index is found the same way both times, so the two colored ranges meet at
        // the slash.
        int separatorIndexLeft = a0.LJJIL(scoreSpan, "/", 0, false, 6);
        // Span failures are ignored; the text is then shown without that span.
        try {
            // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. For "1.2K/5K", this colors "1.2K" as [0,4), and
            // the second span colors "/5K".
            scoreSpan.setSpan(foregroundColorSpan, 0, separatorIndexLeft, 17);
        } catch (Throwable e) {
        }

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ThemeAttributeResolver.resolveColor(R.attr.epu, context));
        int separatorIndexRight = a0.LJJIL(scoreSpan, "/", 0, false, 6);
        int length = scoreSpan.length();
        try {
            scoreSpan.setSpan(foregroundColorSpan2, separatorIndexRight, length, 17);
        } catch (Throwable e) {
        }
        return scoreSpan;
    }

    public static final String formatTimeRange(UserCountdownRecord myCountdownRecord) {
        // The hh pattern is a 12-hour clock with no AM or PM marker, so 13:05 shows as 01:05.
        SimpleDateFormat leftDate = new SimpleDateFormat("hh:mm", Locale.getDefault());
        String left = leftDate.format(Long.valueOf(myCountdownRecord.startTime));
        SimpleDateFormat rightDate = new SimpleDateFormat("hh:mm", Locale.getDefault());
        // startTime is formatted as epoch milliseconds and duration is multiplied by 1000, so
        // duration is taken as seconds. A duration of 600 ends ten minutes after the start.
        String right = rightDate.format(Long.valueOf(myCountdownRecord.startTime + myCountdownRecord.duration * 1000));
        String content = DisplayUtils3.isRtl() ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(right).append(" - ").append(left)) :  StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(left).append(" - ").append(right));
        return content;
    }
}
