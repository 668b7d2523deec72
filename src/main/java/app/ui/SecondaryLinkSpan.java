/*
 * Clickable text span that runs its stored action on tap and draws bold, non-underlined text.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecondaryLinkSpan extends ClickableSpan {
    public final Function0<Unit> action;

    public SecondaryLinkSpan(SecondaryLinkAction action) {
        this.action = action;
    }

    @Override
    public final void onClick(View widget) {
        action.invoke();
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // super.updateDrawState is skipped, so the text keeps the paint's current color instead of
        // switching to the link color.
        ds.setFakeBoldText(true);
        ds.setUnderlineText(false);
    }
}
