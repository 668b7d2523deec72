/*
 * FakeMessageTracker that ignores the message and builds a new StoryRevealPromotionBannerContent
 * each time; the other hooks are empty or return constants.
 */
package app.ui;

import com.ss.android.ugc.aweme.chatnoticenew.feature.storyreveal.StoryRevealPromotionBannerContent;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

import java.util.Set;

// 提供故事揭示推广横幅的假消息内容
public final class StoryRevealFakeMsgProvider implements FakeMessageTracker {

    /**
     * The message is never read, so this succeeds even for a null message, and each call creates a
     * fresh object.
     */
    @Override
    public FakeMsgContent createContent(ChatMessage message) {
        return new StoryRevealPromotionBannerContent(4077);
    }
    @Override
    public void prepare() {

    }

    @Override
    public void bindMessage(ChatMessage message, ChatMessage3 extra) {

    }

    @Override
    public boolean isFakeMessage(ChatMessage message) {
        return false;
    }

    /**
     * Pending count and minimum are both 2; getRelatedTypes returns null.
     */
    @Override
    public int getPendingCount() {
        return 2;
    }

    @Override
    public Set<Integer> getRelatedTypes() {
        return null;
    }

    @Override
    public int getMinCount() {
        return 2;
    }

    @Override
    public int getMaxCount() {
        return 1;
    }
}
