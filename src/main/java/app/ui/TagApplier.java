/*
 * Function1 applied to a DrawScope. When both accessibility and a release flag are enabled, it
 * writes the stored text and, if present, the tag into the scope, then calls TextSetter.reset. If
 * either check fails, the scope is left untouched.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TagApplier extends LambdaBase implements Function1 {
    public final String text;
    public final String tag;

    public TagApplier(String text, String tag) {
        super(1);
        this.text = text;
        this.tag = tag;
    }

    @Override
    public final Object invoke(final Object o) {
        final DrawScope drawScope = (DrawScope)o;
        if (AccessibilityUtils.isAccessibilityEnabled() && ReleaseFlagGate.isEnabled()) {
            TextSetter.setText(drawScope, this.text);
            final String tag = this.tag;
            // A null tag skips only the tag property; the text is still set and reset still runs.
            if (tag != null) {
                final PropertyKey tagKey = PropertyKeys.tagKey;
                final DelegatedProperty<Object>[] properties = TextSetter.properties;
                tagKey.getClass();
                drawScope.set(tagKey, tag);
            }
            TextSetter.reset(drawScope);
        }
        return Unit.INSTANCE;
    }
}
