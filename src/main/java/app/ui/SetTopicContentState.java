/*
 * One-argument callback that ignores the state it receives and sets the captured view model's
 * state to a WithTopicContentState built from the captured SpaceTopicContent, then returns
 * Unit.INSTANCE.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicContent;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.vm.SubSpaceNewPostVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetTopicContentState extends _0mlQ implements Function1<Object, Unit> {
    public final SubSpaceNewPostVM vm;
    public final SpaceTopicContent content;

    public SetTopicContentState(SubSpaceNewPostVM vm, SpaceTopicContent pgcTopicContentItemInfo) {
        // The 1 passed up matches the single argument that invoke takes.
        super(1);
        this.vm = vm;
        this.content = pgcTopicContentItemInfo;
    }

    @Override
    public final Unit invoke(Object state) {
        this.vm.setState(new WithTopicContentState(this.content));
        return Unit.INSTANCE;
    }
}
