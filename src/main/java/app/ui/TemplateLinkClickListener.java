/*
 * Click handler that opens the stored URL through the router each time the view is clicked. It
 * uses the owning component's context to build the route, so that component must still have a
 * context when the click arrives.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.feed.assem.pugc.VideoTemplateButtonAssem;

public final class TemplateLinkClickListener implements View.OnClickListener
{
    public final VideoTemplateButtonAssem assem;
    public final String url;
    
    public TemplateLinkClickListener(final VideoTemplateButtonAssem assem, final String url) {
        this.assem = assem;
        this.url = url;
    }
    
    @Override
    public final void onClick(final View view) {
        SmartRouter.buildRoute(this.assem.getContext_2(), this.url).open();
    }
}
