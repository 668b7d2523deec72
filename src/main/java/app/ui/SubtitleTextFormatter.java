/*
 * Builds one string with one line per segment: end time, comma and start time in braces, then the
 * text passed through u.LJJI with "\n", "#" and false, in double quotes. An empty list yields the
 * empty string.
 */
package app.ui;

import java.util.List;

import kotlin.text.u;

/** SubtitleTextFormatter：字幕分段文本格式化 */
public final class SubtitleTextFormatter {

    /** 将 List<TextSegment> 转换为字幕文本格式，每段一行，换行替换为 # */
    public static final String toSubtitleText(List<TextSegment3> textSegments) {
        String str = "";
        for (TextSegment3 segment : textSegments) {
            str = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str).append('{').append(segment.endTime).append(',').append(segment.startTime)
                    .append("} \"").append(u.LJJI(segment.text, "\n", "#", false)).append("\"\n"));
        }
        return str;
    }
}
