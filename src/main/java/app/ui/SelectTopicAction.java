/*
 * One-argument function that ignores its argument, pushes SetCurrentTopicReducer with the captured
 * topic content into the view model's state, and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicContent;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.vm.SubSpaceNewPostVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectTopicAction extends LambdaBase implements Function1 {
    public final SubSpaceNewPostVM vm;
    public final SpaceTopicContent content;

    public SelectTopicAction(SubSpaceNewPostVM subSpaceNewPostVM, SpaceTopicContent spaceTopicContent) {
        // The 1 given to LambdaBase matches the single parameter of Function1.
        super(1);
        this.vm = subSpaceNewPostVM;
        this.content = spaceTopicContent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.vm.setState(new SetCurrentTopicReducer(this.content));
        return Unit.INSTANCE;
    }
}
