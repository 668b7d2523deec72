/*
 * Sets the title view's maximum line count and line spacing on the subscription full page. Both
 * values arrive boxed, as the two arguments of a Kotlin function call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailFullPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubPrivilegeFullPageSeekListener extends LambdaBase implements Function2 {
    public final SubPrivilegeDetailFullPage page;

    public SubPrivilegeFullPageSeekListener(SubPrivilegeDetailFullPage page) {
        super(2);
        this.page = page;
    }

    @Override
    public Object invoke(Object maxLinesObj, Object spacingObj) {
        // Each argument must be a Number. Null or any other type throws here, before any view
        // changes.
        int maxLines = ((Number)maxLinesObj).intValue();
        float spacing = ((Number)spacingObj).floatValue();
        
        ScalableTextView2 titleView = this.page.getTitleView();
        if (titleView != null) {
            ViewUtils5.setMaxLines(titleView, maxLines);
        }
        
        // The view is fetched a second time, and each setter is skipped by itself when the view is
        // null.
        ScalableTextView2 titleView2 = this.page.getTitleView();
        if (titleView2 != null) {
            ViewUtils5.setLineSpacing(titleView2, spacing);
        }

        return Unit.INSTANCE;
    }
}
