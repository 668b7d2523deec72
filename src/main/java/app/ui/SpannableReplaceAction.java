/*
 * Applies an emoji rendering result to the comment text as a two-argument Kotlin function. Given a
 * SpannableStringBuilder and a Boolean, it either replaces the changed range of the editable with
 * the builder or reloads emoji spans over the whole edit text. The fragment's suppressTextChange
 * is held true while either edit runs.
 */
package app.ui;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpannableReplaceAction implements Function2 {
    public final LiveEmojiTextWatcher outer;
    public final Editable editable;
    public final int start;
    public final int length;

    public SpannableReplaceAction(LiveEmojiTextWatcher watcher, Editable editable) {
        this.outer = watcher;
        this.editable = editable;
        // The start and length are copied from the watcher when the action is built, so later
        // changes to the watcher do not move the range this action replaces.
        this.start = watcher.changeStart;
        this.length = watcher.length;
    }

    @Override
    public final Object invoke(Object value, Object update) {
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) value;
        Boolean bool = (Boolean) update;
        this.outer.fragment.suppressTextChange = true;
        if (bool.booleanValue()) {
            // For example, start 5 and length 3 replace characters 5 to 7 of the editable with the
            // builder.
            this.editable.replace(this.start, this.start + this.length, spannableStringBuilder);
        } else if (EditTextHooks.getEditTextSpannable(this.outer.fragment.inputEditText, new CallerToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CJOQQvvt2bwKJpt48Bsjs7az/ZL2ydhh9gYMnahKWvCbL932kzwGA==", null)) instanceof SpannableStringBuilder) {
            EmojiLayoutHelper emojiLoader = EmojiTextHelper.emojiLoader;
            EmojiTextHelper.loadEmojiSpans((SpannableStringBuilder) EditTextHooks.getEditTextSpannable(this.outer.fragment.inputEditText, new CallerToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CJOQQvvt2bwKJpt48Bsjs7az/ZL2ydhh9gYMnahKWvCbL932kzwGA==", null)), this.outer.fragment.inputEditText.getResources(), this.outer.fragment, null);
        }
        this.outer.fragment.suppressTextChange = false;
        // Function2 must return a value, and Unit stands for none.
        return Unit.INSTANCE;
    }
}
