/*
 * When a tooltip is dismissed, clears the assem's unusedTextBlock to null; the ActionContext6
 * argument is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.template.assem.TemplateDescAssem;

public final class TemplateDescDismissListener implements TooltipDismissCallback2 {
    public final TemplateDescAssem assem;

    public TemplateDescDismissListener(TemplateDescAssem templateDescAssem) {
        assem = templateDescAssem;
    }

    @Override
    public final void onDismiss(ActionContext6 actionContext6) {
        assem.unusedTextBlock = null;
    }
}
