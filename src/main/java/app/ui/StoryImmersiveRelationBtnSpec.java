/*
 * Rule that places the immersive relation button component whenever RelationButtonFilter lets a
 * relation button show.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.right.first.StoryImmersiveRelationBtnComponent;

public final class StoryImmersiveRelationBtnSpec implements StoryComponentRule {
    public static final int DEFAULT_VALUE = 0;

    @Override // X.StoryComponentRule
    public final boolean matches(VideoItemParams videoItemParams, AuthorInfoParams authorInfoParams) {
        // Same filter as RelationBtnContainerSpec.matches, so this rule and that container agree
        // on visibility.
        return RelationButtonFilter.shouldShowRelationButton(videoItemParams, authorInfoParams);
    }

    @Override // X.StoryComponentRule
    public final KClass<? extends ReusedUIAssem<? extends PagingMarker>> getType() {
        // RelationBtnContainerSpec reads this KClass through getType to learn its component type.
        return _0zLX.LIZ(StoryImmersiveRelationBtnComponent.class);
    }
}
