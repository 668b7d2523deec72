/*
 * Keeps the spans of an edit text when its whole text is replaced in one edit. beforeTextChanged
 * saves the old text and the spans that lie inside the span both texts cover, grouped by range.
 * afterTextChanged sets them on the new text at the same offsets, then posts a runnable carrying
 * the clamped end of the change. The two callbacks share these fields, so they rely on the
 * framework calling them in order for each edit.
 */
package app.ui;

import app.lambda.MergedRunnable;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class SpanPreservingWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * changeStart and changeAfter hold the start and the new length of the last change, as
     * recorded by beforeTextChanged.
     */
    public int changeAfter;
    public int changeStart;
    public boolean pendingRestore;
    public String previousText;
    /**
     * LinkedHashMap keeps ranges in the order they were captured, and spans with the same start
     * and end share one list.
     */
    public final Map<Pair<Integer, Integer>, List<SpanInfo>> spansByRange = new LinkedHashMap<>();

    public SpanPreservingWatcher(LynxEditText lynxEditText) {
        this.editText = lynxEditText;
        this.previousText = "";
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable != null && this.pendingRestore && !this.spansByRange.isEmpty()) {
            // The listener is removed while spans are set so this watcher is not re-entered, and
            // it is added back at the end.
            this.editText.removeTextChangedListener(this);
            // Re-apply the spans captured before the whole text was replaced
            for (Map.Entry next : this.spansByRange.entrySet()) {
                Pair pair = (Pair) next.getKey();
                List<SpanInfo> list = (List) next.getValue();
                int start = ((Number) pair.getFirst()).intValue();
                int end = ((Number) pair.getSecond()).intValue();
                // A range is applied only if it fits the saved old text and is not empty. Capture
                // stops before min(count, after), so every range also fits inside the new text.
                if (end <= this.previousText.length()) {
                    String substring = this.previousText.substring(start, end);
                    if (substring.length() != 0) {
                        for (SpanInfo spanInfo : list) {
                            editable.setSpan(spanInfo.span, start, end, spanInfo.flags);
                        }
                    }
                }
            }
            this.spansByRange.clear();
            this.pendingRestore = false;
            // Example: replacing all 12 chars with 8 gives start 0 and after 8, which clamps to 8,
            // the end of the new text. The value goes to a runnable posted on the view, so it runs
            // after this edit has finished.
            int length = MathUtils.clamp(this.changeStart + this.changeAfter, 0, editable.length());
            HandlerHook.viewPost(this.editText, new MergedRunnable(length, this, 13));
            this.editText.addTextChangedListener(this);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Cleared first, so a null sequence leaves nothing pending from an earlier edit.
        this.pendingRestore = false;
        this.changeStart = start;
        this.changeAfter = after;
        // Example: replacing all 5 chars of "hello" has start 0 and count 5, so spans are kept.
        // Typing one char at the end has count 0, so ordinary typing captures nothing.
        if (charSequence != null) {
            // Spans are kept only when the whole text is replaced
            this.pendingRestore = start == 0 && count == charSequence.length();
            this.previousText = charSequence.toString();
            this.spansByRange.clear();
            if (this.pendingRestore && charSequence instanceof Spanned) {
                // Example: old text 10 chars and new text 6 give min 6, so a span over 2..5 is
                // kept and one over 3..6 is dropped.
                int min = Math.min(count, after);
                Spanned spanned = (Spanned) charSequence;
                for (Object span : spanned.getSpans(0, min, Object.class)) {
                    int spanStart = spanned.getSpanStart(span);
                    int spanEnd = spanned.getSpanEnd(span);
                    // Empty spans, and spans that reach min, are skipped; when the lengths are
                    // equal, this also drops a span running to the end of the text.
                    if (spanEnd > spanStart && spanEnd < min) {
                        int spanFlags = spanned.getSpanFlags(span);
                        Pair<Integer, Integer> pair = new Pair<>(spanStart, spanEnd);
                        Map<Pair<Integer, Integer>, List<SpanInfo>> map = this.spansByRange;
                        List<SpanInfo> list = map.get(pair);
                        if (list == null) {
                            list = new ArrayList<>();
                            map.put(pair, list);
                        }
                        list.add(new SpanInfo(spanStart, spanEnd, spanFlags, span));
                    }
                }
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
