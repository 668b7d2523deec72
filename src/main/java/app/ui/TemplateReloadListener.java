/*
 * Task completion callback that refreshes the fragment's templates when the task reports
 * onComplete. It holds no other state.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.template.TemplateFragment;

public final class TemplateReloadListener implements TaskCallback {

    public final TemplateFragment fragment;

    public TemplateReloadListener(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        fragment.refreshTemplates();
    }

}
