/*
 * Change callback that reloads the fragment's template list each time onTemplateChanged fires, for
 * example after a private-status update.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.template.TemplateFragment;

public final class TemplateRefreshListener implements TemplateChangeCallback {

    public final TemplateFragment fragment;

    public TemplateRefreshListener(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTemplateChanged() {
        fragment.refreshTemplates();
    }
}
