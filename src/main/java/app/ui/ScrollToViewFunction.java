/*
 * Scrolls the module's scroll view when a view's bottom edge on screen passes a limit.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollToViewFunction extends LambdaBase implements Function1 {
    public final int limit;
    public final DescIdeasModule module;
    public final float offset;

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int top = location[1];
        // The bottom edge is the screen top plus the height. For example, top 1500, height 200 and
        // limit 1600 give 1700 > 1600, so it scrolls.
        if (top + view.getHeight() > this.limit) {
            // The scroll amount is the view height minus offset, truncated to int, and does not
            // depend on the overshoot. With height 200 and offset 40.5 it scrolls by 159.
            this.module.scrollView.scrollBy(0, (int) (((float) view.getHeight()) - this.offset));
        }
        return Unit.INSTANCE;
    }

    public ScrollToViewFunction(int limit, float offset, DescIdeasModule descIdeasModule) {
        super(1);
        this.limit = limit;
        this.offset = offset;
        this.module = descIdeasModule;
    }
}
