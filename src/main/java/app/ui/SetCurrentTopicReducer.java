/*
 * State reducer for PostVMState2: invoke casts its argument and returns a copy made through
 * copy$default, with the captured SpaceTopicContent as the only non-null value passed;
 * SelectTopicAction applies it.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicContent;

import kotlin.jvm.functions.Function1;

public final class SetCurrentTopicReducer extends LambdaBase implements Function1 {
    public final SpaceTopicContent content;

    public SetCurrentTopicReducer(SpaceTopicContent spaceTopicContent) {
        super(1);
        this.content = spaceTopicContent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return PostVMState2.copy$default((PostVMState2) obj, null, this.content, null, null, null, 59);
    }
}
