/*
 * FeedComponent for the story tab. Its only real behavior is the enabled check and creating a
 * view; all lifecycle hooks are empty. createView returns a wrap-content icon with id vns and the
 * stored gravity, built as a BitmapView when FeedSwitches main enable is on and as a plain
 * ImageView otherwise.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.main.MainFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class StoryTabPresenter implements FeedComponent {
    /**
     * The tag comes from TabType14.STORY when the presenter is created and is returned by
     * getTag().
     */
    public final String tag = TabType14.STORY.getTag();
    public final int gravity;
    public final boolean alwaysVisible;

    public StoryTabPresenter() {
        this.gravity = 8388627;
        // Makes isAlwaysVisible() report true for every instance.
        this.alwaysVisible = true;
    }

    @Override
    public void bindView(View v) {
    }

    @Override
    public void onFeedPayload(TabEvent4 listener, int index) {
    }

    @Override
    public void onIndexChanged(Integer index) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onVisibilityChanged(boolean z) {
    }

    @Override
    public boolean enabled() {
        // Enabled only when an account is logged in, FeatureGate20 is on and the story flag is on.
        // The login check runs first.
        if (!((AccountUserServiceImpl) ServiceLocator31.getAccountService()).isLogin() || !FeatureGate20.isEnabled() || !StoryTabPosition.isStoryFlagEnabled()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean shouldInterceptBack() {
        // Never consumes a back press.
        return false;
    }

    @Override
    public boolean isAlwaysVisible() {
        return this.alwaysVisible;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public View createView(Context context) {
        // Both branches set id vns, so code that finds the icon by id works with either view
        // class.
        if (FeedSwitches.getInstance().getMainEnable()) {
            View iconView = new BitmapView(context, null, 0);
            iconView.setId(R.id.vns);
            // -2 is FrameLayout.LayoutParams.WRAP_CONTENT for both width and height.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, this.gravity);
            // The BitmapView is registered with ViewAttachTracker before it gets its params; the
            // ImageView branch does no tracking.
            ViewAttachTracker.track(iconView);
            iconView.setLayoutParams(params);
            return iconView;
        }
        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.vns);
        ViewUtils5.applyLayoutParams(imageView, new FrameLayout.LayoutParams(-2, -2, this.gravity));
        return imageView;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onParamsChanged(NoticeViewModelParams params) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onFragmentAttached(MainFragment fragment, NoticeViewModelParams mainViewModel) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onPageSelected(int index) {
    }
}
