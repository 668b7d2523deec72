/*
 * Task that lays out an entity's sug text on a single line and posts the result, with the target
 * text view and row, through MainThreadPoster. The layout is fully built inside invoke, so only
 * the finished Layout is handed to the posted LayoutRunnable.
 */
package app.ui;

import Y.LayoutRunnable;

import android.content.Context;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.search.model.SearchSugEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SugTextLayoutTask extends LambdaBase implements Function0 {
    public final SearchSugEntity entity;
    public final Context context;
    public final float width;
    public final LinearLayout layout;
    public final TextLayoutView textView;

    public SugTextLayoutTask(SearchSugEntity entity, Context context, float width, LinearLayout layout, TextLayoutView textView) {
        super(0);
        this.entity = entity;
        this.context = context;
        this.width = width;
        this.layout = layout;
        this.textView = textView;
    }

    @Override
    public final Object invoke() {
        System.currentTimeMillis();

        CharSequence sugText = SugSpanBuilder.buildSugSpannable(entity, context);

        TextLayoutBuilder layoutBuilder = new TextLayoutBuilder();
        // The width is truncated toward zero, so 123.7f becomes 123.
        layoutBuilder.params.width = (int) width;
        layoutBuilder.includePadding = false;
        layoutBuilder.setText(sugText);
        // Text direction follows the locale rather than the text's first strong character.
        TextDirectionHeuristic textDirection = TextDirectionHeuristics.LOCALE;
        layoutBuilder.params.textDirection = textDirection;
        // Limits the text to one line with an ellipsis at the end, so long text is cut off instead
        // of wrapping.
        layoutBuilder.setMaxLines(1);
        TextUtils.TruncateAt ellipsize = TextUtils.TruncateAt.END;
        layoutBuilder.params.ellipsize = ellipsize;

        Context context = this.context;
        // The text color comes from SugLayouts for the stored context.
        layoutBuilder.setTextColor(SugLayouts.getTextColor(context));
        final int flag = 31;
        layoutBuilder.setFlags(flag);

        final Layout textLayout = layoutBuilder.build();

        final LinearLayout linearLayout = layout;
        Runnable tmp;
        tmp = new LayoutRunnable(textLayout, textView, linearLayout, 32);

        MainThreadPoster.post(tmp);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
