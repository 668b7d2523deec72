/*
 * Aligns an ordered list of text segments against a source string and rebuilds them as spans that
 * cover the text. align drives the whole path. fillCostMatrix scores, case-insensitively, how many
 * segments can be found in order. backtrack follows the stored actions to record each found
 * segment's match range. computeSpans widens those matches into back-to-back spans,
 * TrailingSpaceMerger merges them, and assignText cuts their text and chains their offsets. The
 * matrices and the match fields on the segments are shared state, so each step needs the one
 * before it to have run.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.text.a0;

public final class SubtitleAligner {
    public final String sourceText;
    public final List<TextSegment> segments;

    public final int segmentCount;
    public final int textLength;
    /**
     * costMatrix[i][j] is the most segments among 0..j that fit in order, each ending at or before
     * character i.
     */
    public final int[][] costMatrix;
    // 0 = stop, 1 = segment matched here, 2 = skip segment, 3 = skip character
    public final int[][] actionMatrix;
    public final boolean debugEnabled;
    public String debugDump;

    /**
     * Walks back from the cell for the last character and last segment. Action 1 marks a match and
     * jumps over it, action 2 moves to the previous segment, and action 3 moves to the previous
     * character.
     */
    public final void backtrack() {
        int i = this.textLength - 1;
        int i2 = this.segmentCount - 1;
        int i3 = this.textLength + this.segmentCount;
        int i4 = 0;
        while (true) {
            int i5 = i4 + 1;
            // Each move lowers i or i2, so the step cap is only a bound. An empty text or an empty
            // segment list stops the walk at once.
            if (i4 > i3 || i < 0 || i2 < 0) {
                return;
            }
            int i6 = this.actionMatrix[i][i2];
            if (i6 == 0) {
                return;
            }
            if (i6 != 1) {
                if (i6 != 2) {
                    if (i6 == 3) {
                        i--;
                    }
                } else {
                    i2--;
                }
            } else {
                // Example with text "ab cd" and segments "ab", "cd": cell (4,1) holds action 1, so
                // "cd" gets 3..4 and i becomes 2. Cell (2,0) holds action 3, so i becomes 1. Cell
                // (1,0) holds action 1, so "ab" gets 0..1.
                TextSegment textCP = ListProtector.get(this.segments, i2);
                textCP.matched = true;
                textCP.matchEnd = i;
                textCP.matchStart = (i - textCP.text.length()) + 1;
                i -= ListProtector.get(this.segments, i2).text.length();
                i2--;
            }
            i4 = i5;
        }
    }

    /**
     * Builds a tab-separated table from the matrices: a header of segment texts, then one row per
     * character giving each column's cost followed by a marker for its action code.
     */
    public final void buildDebugString() {
        if (!this.debugEnabled) {
            return;
        }
        this.debugDump = "\t\t";
        for (int i = 0; i < this.segmentCount; i++) {
            String str = ListProtector.get(this.segments, i).text;
            if (a0.LJJJ(str)) {
                str = "_";
            }
            this.debugDump = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.debugDump).append(str));
            // The loop runs for i2 = 0..length inclusive, giving 2 - len/4 tabs: 2 tabs for texts
            // of up to 3 characters, 1 tab for 4 to 7, and none for 8 or more.
            int length = (2 - (str.length() / 4)) - 1;
            if (length >= 0) {
                int i2 = 0;
                while (true) {
                    this.debugDump = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.debugDump).append('\t'));
                    if (i2 == length) {
                        break;
                    } else {
                        i2++;
                    }
                }
            }
        }
        this.debugDump = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.debugDump).append('\n'));
        int i3 = this.textLength;
        for (int i4 = 0; i4 < i3; i4++) {
            String str2;
            String str3 = "";
            for (int i5 = 0; i5 < this.segmentCount; i5++) {
                int i6 = this.costMatrix[i4][i5];
                int i7 = this.actionMatrix[i4][i5];
                if (i7 != 0) {
                    if (i7 != 1) {
                        if (i7 != 2) {
                            if (i7 != 3) {
                                str2 = "";
                            } else {
                                str2 = "\u2b06";
                            }
                        } else {
                            str2 = "\u2b05";
                        }
                    } else {
                        str2 = "\u2196\ufe0f";
                    }
                } else {
                    str2 = "\u2b55\ufe0f";
                }
                str3 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str3).append("\t\t").append(i6).append(str2));
                // A row is flushed after its last column, prefixed with its source character. With
                // no segments, no rows are written.
                if (i5 == this.segmentCount - 1) {
                    char charAt = this.sourceText.charAt(i4);
                    if (a0.LJJJ(String.valueOf(charAt))) {
                        charAt = '_';
                    }
                    str3 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(charAt).append(str3).append('\n'));
                    this.debugDump = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.debugDump).append(str3));
                }
            }
        }
    }

    /**
     * Returns the rebuilt segments, or EmptyResultList.INSTANCE if any step throws one of the
     * caught exceptions.
     */
    public final List<TextSegment> align() {
        try {
            List<TextSegment> list = this.segments;
            String text = this.sourceText;
            // This must run first, because buildDebugString and backtrack read the matrices it
            // fills.
            fillCostMatrix(text, list);
            buildDebugString();
            backtrack();
            List<TextSegment> spans = computeSpans(this.sourceText, this.segments);
            List<TextSegment> collapseWhitespace = new TrailingSpaceMerger(spans).collapseWhitespace();
            assignText(this.sourceText, collapseWhitespace);
            // The last output segment takes the endOffset of the last input segment, or 0 when
            // there is none.
            TextSegment last = ListUtils.getLast(collapseWhitespace);
            if (last != null) {
                TextSegment last2 = ListUtils.getLast(this.segments);
                last.endOffset = last2 != null ? last2.endOffset : 0;
            }
            if (collapseWhitespace.isEmpty()) {
                ArrayList arrayList = new ArrayList();
                TextSegment textSegment3 = new TextSegment();
                textSegment3.startOffset = 0;
                TextSegment last3 = ListUtils.getLast(this.segments);
                textSegment3.endOffset = last3 != null ? last3.endOffset : 0;
                textSegment3.text = this.sourceText;
                arrayList.add(textSegment3);
                return arrayList;
            }
            return collapseWhitespace;
        } catch (StringIndexOutOfBoundsException e) {
            ViewUtils.logError(e);
            return EmptyResultList.INSTANCE;
        } catch (IndexOutOfBoundsException e2) {
            ViewUtils.logError(e2);
            return EmptyResultList.INSTANCE;
        } catch (NoSuchElementException e3) {
            ViewUtils.logError(e3);
            return EmptyResultList.INSTANCE;
        }
    }

    /**
     * Only segments with non-empty text are kept. An empty text would count as a match at every
     * character, because its comparison loop never runs. Both matrices are then sized textLength
     * by segmentCount.
     */
    public SubtitleAligner(List<TextSegment> list, String str) {
        this.sourceText = str;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (((TextSegment) obj).text.length() > 0) {
                arrayList.add(obj);
            }
        }
        this.segments = arrayList;
        this.segmentCount = this.segments.size();
        this.textLength = this.sourceText.length();
        int[][] iArr = new int[this.textLength][];
        int length = iArr.length;
        for (int i = 0; i < length; i++) {
            iArr[i] = new int[this.segmentCount];
            int[] iArr2 = iArr[i];
            int length2 = iArr2.length;
            for (int i2 = 0; i2 < length2; i2++) {
                iArr2[i2] = 0;
            }
        }
        this.actionMatrix = iArr;
        int[][] iArr3 = new int[this.textLength][];
        int length3 = iArr3.length;
        for (int i3 = 0; i3 < length3; i3++) {
            iArr3[i3] = new int[this.segmentCount];
            int[] iArr4 = iArr3[i3];
            int length4 = iArr4.length;
            for (int i4 = 0; i4 < length4; i4++) {
                iArr4[i4] = 0;
            }
        }
        this.costMatrix = iArr3;
        this.debugEnabled = true;
        this.debugDump = "";
    }

    /**
     * Cursor i2 is the first uncovered character and i3 is the current segment. The loop ends when
     * either runs out, so segments left after the text is used up are dropped.
     */
    public static List<TextSegment> computeSpans(String str, List<TextSegment> list) {
        ArrayList arrayList = new ArrayList();
        int size = list.size();
        int length = str.length();
        int i2 = 0;
        int i3 = 0;
        while (i2 < length && i3 < size) {
            TextSegment textSegment32 = (TextSegment) ListProtector.get(list, i3);
            TextSegment textSegment3 = (TextSegment) ListUtils.getLast(arrayList);
            if (textSegment32.matched) {
                if (textSegment3 != null && textSegment32.isLineBreak() && i3 != list.size() - 1) {
                    // 如果遇见换行符匹配表，认为此换行符独占一个段落
                    textSegment32.spanStart = textSegment32.matchStart;
                    textSegment32.spanEnd = textSegment32.matchEnd;
                    // The previous span is stretched up to the line break, so any gap goes to the
                    // segment before it.
                    textSegment3.spanEnd = textSegment32.spanStart - 1;
                } else {
                    // After a span that is not a line break, a match starts at its own matchStart
                    // and the previous span absorbs the gap. At the start, or after a line break,
                    // it starts at the cursor and takes the gap itself.
                    if (textSegment3 != null && !textSegment3.isLineBreak()) {
                        textSegment32.spanStart = textSegment32.matchStart;
                        textSegment3.spanEnd = textSegment32.spanStart - 1;
                    } else {
                        textSegment32.spanStart = i2;
                    }
                    if (i3 >= size - 1) {
                        textSegment32.spanEnd = length - 1;
                    } else {
                        textSegment32.spanEnd = textSegment32.matchEnd;
                    }
                }
                // Example "ab cd" with both segments matched: "ab" gets 0..1 and the cursor moves
                // to 2. "cd" starts at 3 and stretches "ab" to 0..2. Being last, "cd" ends at 4.
                i2 = textSegment32.spanEnd + 1;
                i3++;
                arrayList.add(textSegment32);
                continue;
            }
            if (textSegment32.isLineBreak()) {
                i3++;
                continue;
            }
            // An unmatched last segment takes all remaining text.
            if (i3 >= size - 1) {
                textSegment32.spanStart = i2;
                textSegment32.spanEnd = length - 1;
                arrayList.add(textSegment32);
                i3++;
                i2 = length;
                continue;
            }
            // An unmatched middle segment is kept only when the next segment is matched and starts
            // after the cursor; it then covers the gap up to that match. Otherwise it is dropped.
            // i3 has already moved on either way.
            i3++;
            TextSegment textSegment33 = (TextSegment) ListProtector.get(list, i3);
            if (textSegment33.matched) {
                int i = textSegment33.matchStart;
                if (i > i2) {
                    textSegment32.spanStart = i2;
                    textSegment32.spanEnd = i - 1;
                    arrayList.add(textSegment32);
                    i2 = textSegment33.matchStart;
                }
            }
        }
        return arrayList;
    }

    /**
     * Each startOffset is the endOffset of the segment before it, starting at 0.
     */
    public static void assignText(String str, List<TextSegment> list) {
        int size = list.size();
        int offset = 0;
        for (int i = 0; i < size; i++) {
            TextSegment textSegment32 = (TextSegment) ListProtector.get(list, i);
            textSegment32.startOffset = offset;
            // spanEnd is inclusive. A span outside the string throws
            // StringIndexOutOfBoundsException, which align catches.
            textSegment32.text = str.substring(textSegment32.spanStart, textSegment32.spanEnd + 1);
            if (i != list.size() - 1) {
                TextSegment textSegment34 = (TextSegment) ListProtector.get(list, i + 1);
                // This copies the next segment's startOffset as it stands before this loop reaches
                // that segment.
                if (!textSegment32.isLineBreak() && a0.LJJJ(textSegment32.text)) {
                    textSegment32.endOffset = textSegment34.startOffset;
                }
            }
            offset = textSegment32.endOffset;
        }
    }

    /**
     * Lowercases one char at a time, so the result keeps the input's length and indices stay valid
     * for the original string. String.toLowerCase can change the length for some characters.
     */
    private static String lowerPerChar(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    /**
     * Fills the matrices one segment column at a time. value first records whether the lowercased
     * segment ends exactly at character i4, then becomes the cell's cost.
     */
    public final void fillCostMatrix(String str, List<TextSegment> segments) {
        String lowerCase = lowerPerChar(str);
        Iterator<TextSegment> it = segments.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            int i3 = i2 + 1;
            String lowerCase2 = lowerPerChar(it.next().text);
            int length = lowerCase2.length();
            int length2 = lowerCase.length();
            for (int i4 = 0; i4 < length2; i4++) {
                lowerCase.charAt(i4);
                int i5 = length - 1;
                int action = 1;
                // 1 when the segment ends exactly at character i4, later reused as the cell's score
                int value = 0;
                if (i4 >= i5) {
                    value = 1;
                    for (; -1 < i5; i5--) {
                        if (lowerCase2.charAt(i5) != lowerCase.charAt(i4 - length + 1 + i5)) {
                            value = 0;
                            break;
                        }
                    }
                }
                // At the origin, a match gives cost 1 with action 1; otherwise cost 0 with action
                // 0, which stops backtrack.
                if (i4 == 0 && i2 == 0) {
                    action = value;
                } else if (i4 < length) {
                    if (i2 > 0 && this.costMatrix[i4][i2 - 1] > value) {
                        value = this.costMatrix[i4][i2 - 1];
                        action = 2;
                    } else if (value == 0) {
                        action = 2;
                    }
                } else if (i2 == 0) {
                    if (value != 0) {
                        value = 1;
                    } else {
                        value = this.costMatrix[i4 - 1][0];
                        action = 3;
                    }
                } else {
                    // Chooses among the diagonal (earlier segments plus this one), left (skip the
                    // segment) and up (skip the character). Ties favor diagonal over left, and
                    // either over up. For "cd" at i4 = 4 in "ab cd", the diagonal gives 1 + 1 = 2
                    // against a left of 1, so the cell gets action 1.
                    int i7 = this.costMatrix[i4 - length][i2 - 1] + 1;
                    int i8 = this.costMatrix[i4][i2 - 1];
                    int i10 = this.costMatrix[i4 - 1][i2];
                    if (value != 0 && i8 <= i7) {
                        value = i7;
                    } else {
                        value = i8;
                        action = 2;
                    }
                    if (i10 > value) {
                        action = 3;
                        value = i10;
                    }
                }
                this.costMatrix[i4][i2] = value;
                this.actionMatrix[i4][i2] = action;
            }
            i2 = i3;
        }
    }
}
