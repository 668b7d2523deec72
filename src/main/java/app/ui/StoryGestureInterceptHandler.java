/*
 * One-argument function reference to onSeekbarStoryGestureIntercept on a StoryStickerComponent;
 * invoke unboxes the Boolean argument, so null throws, and passes it as the story visibility
 * within the component's ability scope.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryStickerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoryGestureInterceptHandler extends FunctionReferenceBase implements Function1 {
    public StoryGestureInterceptHandler(StoryStickerComponent storyStickerComponent) {
        super(1, storyStickerComponent, StoryStickerComponent.class, "onSeekbarStoryGestureIntercept", "onSeekbarStoryGestureIntercept(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The receiver is the component given to the constructor.
        StoryStickerComponent storyStickerComponent = (StoryStickerComponent) this.receiver;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        storyStickerComponent.getClass();
        StoryServiceDelegate.INSTANCE.setStoryVisible(AbilityRegistry.getScope(storyStickerComponent), booleanValue);
        return Unit.INSTANCE;
    }
}
