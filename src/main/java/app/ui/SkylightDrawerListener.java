/*
 * Opens the skylight drawer when a publish starts and marks publish state 1 as active, clearing
 * that mark on success; the other publish callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.ui.assem.FYPSkylightDrawerAssem;

public final class SkylightDrawerListener implements PublishEventListener {
    public final FYPSkylightDrawerAssem assem;

    public SkylightDrawerListener(FYPSkylightDrawerAssem fYPSkylightDrawerAssem) {
        this.assem = fYPSkylightDrawerAssem;
    }

    @Override
    public final void onPublishStateChanged(PlayerSession5 state, String str) {
        FYPSkylightDrawerAssem fYPSkylightDrawerAssem = this.assem;
        fYPSkylightDrawerAssem.getClass();
        // Ignored unless the state is publish start and the assem is attached to a fragment, so
        // any other state changes nothing.
        if (state == PlayerSession5.PUBLISH_START && FragmentUtils2.findFragment(fYPSkylightDrawerAssem) != null) {
            fYPSkylightDrawerAssem.getClass();
            // The drawer opens only when the window model's avatar type is zero or less, but the
            // publish state is set either way.
            if (LiveFypWindowForCountryHolder.getWindowModel().avatarType <= 0) {
                fYPSkylightDrawerAssem.showDrawer("publish_landing", true, true, false, null, true);
            }
            SkylightServiceProvider.instance.getSkylightCommonService().updatePublishState(1, true);
        }
    }

    @Override
    public final void onPublishProgress(float f) {
    }

    @Override
    public final void onPublishSuccess(String str, StoryPublishScheduleInfo storyPublishScheduleInfo) {
        SkylightServiceProvider.instance.getSkylightCommonService().updatePublishState(1, false);
    }

    @Override
    public final void onPublishFailed(String str) {
    }

    @Override
    public final void onPublishCancelled() {
    }

    @Override
    public final void onStoryPublishStateChanged(ItemAction2 storyPublishState, String str) {
    }

    @Override
    public final void onPublishRetry(String str) {
    }
}
