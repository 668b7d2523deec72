/*
 * Visitor that appends each item's text to a shared StringBuilder and returns the item unchanged.
 * SpanUtilsKt.toPlainText uses it to flatten a chain.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SpanTextAppender extends LambdaBase implements Function1 {
    public final StringBuilder output;

    @Override
    public final Object invoke(Object obj) {
        // Each visited object must be a LinkedItem, or the cast fails.
        TextNode item = (LinkedItem) obj;
        this.output.append(item.getText());
        return item;
    }

    public SpanTextAppender(StringBuilder sb) {
        super(1);
        this.output = sb;
    }
}
