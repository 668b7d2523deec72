/*
 * Tab-panel callback that reports expand and collapse to the special-activity service as the top
 * tab's expanded state; show, hide, title and offset events do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.specact.api.ISpecActService;

public final class SpecActPanelCallback implements TabViewCallback {
    @Override
    public final void onCollapsed() {
        // Looks the service up again on every event instead of holding a reference.
        ServiceManager.get().getService(ISpecActService.class).setTopTabExpanded(false);
    }

    @Override
    public final void onExpanded() {
        ServiceManager.get().getService(ISpecActService.class).setTopTabExpanded(true);
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void setTitle(String title) {
    }

    @Override
    public final void updateOffset(float offset, boolean expanding, boolean fromUser) {
    }
}
