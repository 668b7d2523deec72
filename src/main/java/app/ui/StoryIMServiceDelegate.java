/*
 * Singleton IStoryIMService that forwards every call to one underlying implementation. It resolves
 * that implementation once when the instance is created: first from ServiceManager, and otherwise
 * from a shared StoryIMService that it creates on first need. Other code reaches story IM features
 * through the static instance.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.service.impl.StoryIMService;
import com.ss.android.ugc.aweme.im.service.service.IStoryIMService;
import com.ss.android.ugc.aweme.im.service.service.QuickDMEventParam;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StoryIMServiceDelegate implements IStoryIMService {
    /**
     * Created eagerly, so the service lookup runs when this class initializes.
     */
    public static final StoryIMServiceDelegate instance = new StoryIMServiceDelegate();
    /**
     * Fixed after construction, and every method delegates to it.
     */
    public final IStoryIMService delegate;

    public StoryIMServiceDelegate() {
        Object service = ServiceManager.getService(IStoryIMService.class, false);
        IStoryIMService storyIMService;
        if (service != null) {
            storyIMService = (IStoryIMService) service;
        } else {
            // Lazily create the default implementation when no service is registered
            if (ServiceManager.storyIMService == null) {
                // The second null check inside the lock means only one of the threads
                // synchronizing on IStoryIMService.class creates the fallback.
                synchronized (IStoryIMService.class) {
                    if (ServiceManager.storyIMService == null) {
                        ServiceManager.storyIMService = new StoryIMService();
                    }
                }
            }
            // Reads the shared fallback, whether this thread created it or another did.
            storyIMService = ServiceManager.storyIMService;
        }
        this.delegate = storyIMService;
    }

    @Override
    public final boolean canShareToStory(Aweme aweme, AwemeDisplayScene awemeDisplayScene, Fragment fragment) {
        return this.delegate.canShareToStory(aweme, awemeDisplayScene, fragment);
    }

    @Override
    public final DataStream<DMState> getStoryCard(Aweme aweme, AwemeDisplayScene awemeDisplayScene, Fragment fragment) {
        return this.delegate.getStoryCard(aweme, awemeDisplayScene, fragment);
    }

    @Override
    public final StoryToast getStoryAction(Activity activity, String str) {
        // Used by DetailFeedDmListener to build the toast shown after the quick DM panel closes.
        return this.delegate.getStoryAction(activity, str);
    }

    @Override
    public final PointF getStoryTouchPoint() {
        return this.delegate.getStoryTouchPoint();
    }

    @Override
    public final String getStoryLabel(Context context, boolean z) {
        return this.delegate.getStoryLabel(context, z);
    }

    @Override
    public final StoryToastHost getStoryState(HostActivity hostActivity) {
        return this.delegate.getStoryState(hostActivity);
    }

    @Override
    public final void openChat(User user, boolean z, String str, String str2) {
        this.delegate.openChat(user, z, str, str2);
    }

    @Override
    public final void sendShareMessage(String str, User user, Aweme aweme, String str2, String str3, String str4, Boolean bool, boolean z, Map<String, String> map, Function1<? super String, Unit> function1) {
        this.delegate.sendShareMessage(str, user, aweme, str2, str3, str4, bool, z, map, function1);
    }

    @Override
    public final void showQuickDm(HostActivity hostActivity, View view, FragmentManager fragmentManager, QuickDMEventParam quickDMEventParam, Aweme aweme, User user, String str, String str2, String str3, boolean z, EmojiPanelCallback emojiPanelCallback, Function0 function0, SocialAvatarStickerListener socialAvatarStickerListener, String str4, Integer num, Integer num2, boolean z2, boolean z3, boolean z4, Fragment fragment, Map map) {
        // All twenty-one arguments pass through unchanged, in the same order.
        this.delegate.showQuickDm(hostActivity, view, fragmentManager, quickDMEventParam, aweme, user, str, str2, str3, z, emojiPanelCallback, function0, socialAvatarStickerListener, str4, num, num2, z2, z3, z4, fragment, map);
    }

    @Override
    public final void bindStoryView(View view) {
        this.delegate.bindStoryView(view);
    }
}
