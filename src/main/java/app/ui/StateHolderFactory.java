/*
 * One-argument function that ignores its argument and builds a fresh RichTextStyleEditState from
 * captured mask text, style type, icon factory and selection bounds.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateHolderFactory extends LambdaBase implements Function1 {
    public final StyleText maskText;
    public final int styleType;
    public final Function0<IconSource> iconFactory;
    public final int rangeStart;
    public final int rangeEnd;

    @Override
    public final Object invoke(Object o) {
        StyleText text;
        // The left and right sides get two separate StateRef objects, both starting from the same
        // maskText.
        StateRef leftMaskText = new StateRef<>(text = maskText);
        StateRef rightMaskText = new StateRef<>(text);
        int type = styleType;
        Function0<IconSource> factory = iconFactory;
        // Each new state starts with its dirty holder set to TRUE.
        StateRef dirtyHolder = new StateRef<>(Boolean.TRUE);
        Integer start = rangeStart;
        Integer end = rangeEnd;
        // Boxes the bounds into a Pair in start, end order, e.g. 2 and 5 give Pair(2, 5).
        Pair selectionRange = new Pair<>(start, end);
        return new RichTextStyleEditState(leftMaskText, rightMaskText, type, factory, dirtyHolder, selectionRange);
    }

    public StateHolderFactory(StyleText maskText, int styleType, Function0<IconSource> iconFactory, int rangeStart,
            int rangeEnd) {
        // Arity 1 matches Function1.
        super(1);
        this.maskText = maskText;
        this.styleType = styleType;
        this.iconFactory = iconFactory;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
}
