package app.ui;

import android.text.Editable;

import kotlin.ranges.IntRange;
import kotlin.text.a0;

public final class SubstringRangeKt {

    /**
     * Returns null when the lookup yields -1. A match of length 2 at index 3 builds until(3, 5),
     * ending at the match end.
     */
    public static final IntRange findSubstringRange(BubbleEditText bubbleEditText, final String str) {
        Editable text = TextUtils6.getEditTextText(bubbleEditText, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm8bI3XkjynXmSYc+Nz333g7LZNR6OMSNS9qPlwsnufjfZp928bxwGTwa4=", null));
        int i = a0.LJJIL(text.toString(), str, 0, false, 6);
        if (i != -1) {
            return MathUtils4.until(i, i + str.length());
        }
        return null;
    }
}
