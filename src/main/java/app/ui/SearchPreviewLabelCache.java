/*
 * Caches one AI preview label prefix with its text width in pixels. The first call that finds a
 * visible label with text stores the pair. After that, every call returns the cached pair whatever
 * arguments it gets.
 */
package app.ui;

import android.text.TextPaint;
import android.widget.TextView;

import kotlin.Pair;

public final class SearchPreviewLabelCache
{
    public Pair<ChatLabelPrefix, Integer> cachedLabel;

    public final Pair<ChatLabelPrefix, Integer> getPreviewLabel(TextView textView, boolean abTestEnabled)
    {
        // Once filled, the cache ignores both the view and the flag.
        Pair<ChatLabelPrefix, Integer> labelPrefix = cachedLabel;
        if (labelPrefix != null)
        {
            return labelPrefix;
        }

        // With the flag off, or with no visible label text, the result is null and nothing is
        // cached, so the next call tries again.
        if (abTestEnabled)
        {
            IIMAIService service = IMAIServiceHolder.getService();

            ChatLabelPrefix prefix = service.getReplyService().getLabel(LabelType2.SEARCH_DETAIL_PREVIEW_LABEL, null);

            if (prefix != null && prefix.isVisible)
            {
                CharSequence text = prefix.text;
                if (text != null)
                {
                    TextPaint paint = textView.getPaint();
                    int startIdx = 0;
                    int endIdx = text.length();
                    // The width is measured with this view's paint, so the cached value matches
                    // the font of the first view that filled the cache.
                    int textWidth = (int) paint.measureText(text, startIdx, endIdx);

                    Pair<ChatLabelPrefix, Integer> newPair = new Pair<>(prefix, textWidth);
                    cachedLabel = newPair;

                    return newPair;
                }
            }
        }

        return labelPrefix;
    }
}
