/*
 * Player listener that refreshes the template description's bookmark state when the state code is
 * 1; onReady and other codes do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.template.assem.TemplateDescAssem;

public final class TemplateDescStateListener implements PlayerEventListener {
    public final TemplateDescAssem assem;

    public TemplateDescStateListener(TemplateDescAssem templateDescAssem) {
        assem = templateDescAssem;
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onStateChange(int i) {
        if (i == 1) {
            assem.updateBookmarkState();
        }
    }
}
