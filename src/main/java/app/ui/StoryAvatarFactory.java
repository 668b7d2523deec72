/*
 * Singleton factory for the STORY avatar business. From a StoryPreviewModel it builds an
 * AvatarStoryDataAdapter and a PublishBadgeProvider presenter. It lets only StoryPreviewData
 * business states through and supplies an AnimatedDrawableHolder as its state presenter.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.story.avatar.adaper.AvatarStoryDataAdapter;

public final class StoryAvatarFactory extends BaseAvatarFactory{

    @NonNull
    public static final StoryAvatarFactory INSTANCE = new StoryAvatarFactory();

    @NonNull
    @Override
    public BusinessTag2 getBusinessTag() {
        return BusinessTag2.STORY;
    }

    @NonNull
    @Override
    public StoryMapper createAdapter(@NonNull StoryInput v) {
        // The cast is unchecked here and in createPresenter, so any StoryInput other than
        // StoryPreviewModel throws ClassCastException.
        StoryPreviewModel storyPreviewModel =
                (StoryPreviewModel) v;
        return new AvatarStoryDataAdapter(storyPreviewModel);
    }

    @Override
    @NonNull
    public StoryPresenter createPresenter(@NonNull StoryInput v) {
        StoryPreviewModel storyPreviewModel =
                (StoryPreviewModel) v;
        return new PublishBadgeProvider(storyPreviewModel);
    }

    @Override
    @Nullable
    public BusinessState filterState(@NonNull BusinessState businessState) {
        if (!(businessState instanceof StoryPreviewData)) {
            // States that are not StoryPreviewData are filtered out by returning null.
            return businessState = null;
        } else {
            return businessState;
        }
    }

    @Override
    @NonNull
    public AvatarPresenter<StoryPreviewData, StoryPreviewModel>
    createStatePresenter() {
        // Each call creates a new holder rather than reusing one.
        return new AnimatedDrawableHolder();
    }
}
