/*
 * A bound function reference to subscribeCommonSkylightVMEvent on a given
 * StoryImmersiveUserFeedComponent. Calling invoke runs that method on the stored receiver and
 * yields Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.feed.immersive.panel.component.StoryImmersiveUserFeedComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SkylightSubscribeActionC extends FunctionReferenceBase implements Function0 {
    public SkylightSubscribeActionC(StoryImmersiveUserFeedComponent assem) {
        // Arity 0, the component as bound receiver, its class, the method name and the JVM
        // signature are all passed to the base class.
        super(0, assem, StoryImmersiveUserFeedComponent.class, "subscribeCommonSkylightVMEvent", "subscribeCommonSkylightVMEvent()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((StoryImmersiveUserFeedComponent) this.receiver).subscribeCommonSkylightVMEvent();
        return Unit.INSTANCE;
    }
}
