/*
 * Reducer that returns a copy of the rich-text edit state carrying a new OneShot of the given
 * result; ApplyFontSize uses it to republish a result after mutating its style in place.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function1;

public final class SetSelectedStyle extends _0mlQ implements Function1 {
    public final RichTextResult styleHolder;

    public SetSelectedStyle(RichTextResult styleHolder) {
        super(1);
        this.styleHolder = styleHolder;
    }

    @Override
    public Object invoke(Object obj) {
        RichTextStyleEditState stateEdit = (RichTextStyleEditState) obj;
        return RichTextStyleEditState.copy$default(stateEdit, new OneShot<>(this.styleHolder), 0, null, null, null, 61);
    }
}
