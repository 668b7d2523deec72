/*
 * Helpers over chains and trees of linked text items. They flatten a chain to plain text, test
 * whether an item tree holds any SpanTextLeaf, and give one item exactly a click span plus a style
 * span. They also pass mention and text-extra span factories to a chain's forEach.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpanUtilsKt {

    public static final String toPlainText(ItemChain itemComponent) {
        StringBuilder sb = new StringBuilder();
        itemComponent.forEach(new SpanTextAppender(sb));
        return sb.toString();
    }

    public static final boolean hasTextExtra(LinkedItem<TextExtraItem> linkedItem) {
        // This check recurses. A SpanTextLeaf counts directly, and a ContainerComponent counts if
        // any child does at any depth. Any other item type, and an empty container, gives false.
        if (linkedItem instanceof SpanTextLeaf) {
            return true;
        }
        if (!(linkedItem instanceof ContainerComponent)) {
            return false;
        }
        List<LinkedItem<TextExtraItem>> list = ((ContainerComponent) linkedItem).children;
        if (!(list instanceof Collection) || !list.isEmpty()) {
            for (LinkedItem linkedItem2 : list) {
                if (hasTextExtra(linkedItem2)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final void applySpan(LinkedItem<TextExtraItem> linkedItem, int i, int i2, Function1<Object, Unit> function1) {
        List<Object> list = linkedItem.spans;
        // Clearing first means a repeat call replaces the spans instead of stacking them.
        // Afterwards the list holds the ClickSpan and then the SpanStyle.
        list.clear();

        DisplayConfig.INSTANCE.getClass();
        // Density mode 0 gives a factor of 0.75 and any other mode gives 1.0. The item's extra is
        // passed only when its data is non-null.
        float f = DisplayConfig.getDensityMode() != 0 ? 1.0f : 0.75f;
        ClickSpan clickSpan = new ClickSpan(f, i, (linkedItem.data) != null ? linkedItem.data.extra : null);

        clickSpan.action = function1;
        list.add(clickSpan);
        // i2 goes to the style span, while i was given to the click span.
        SpanStyle style2 = new SpanStyle(i2, true);
        list.add(style2);
    }

    public static final void applyMentionSpans(ItemChain itemComponent, Context context, float f, Aweme aweme, String str, SpanClickHandler function1, Integer num) {
        // Both factories share the context, item, optional Integer and click handler. The mention
        // factory also gets f and str, and the list order is mention first, then text-extra.
        List listOf = ListUtils.listOf(new SpanMatcher[]{
            new MentionSpanFactory(context, f, str, aweme, num, function1),
            new TextExtraSpanFactory(aweme, context, num, function1)
        });

        itemComponent.forEach(new SpanGroupWrapper(listOf));
    }
}
