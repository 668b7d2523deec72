package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscribeCardTodoAction extends LambdaBase implements Function0 {
    public final SubOnlyChatSceneStrategy owner;

    public SubscribeCardTodoAction(SubOnlyChatSceneStrategy subOnlyChatSceneStrategy) {
        super(0);
        this.owner = subOnlyChatSceneStrategy;
    }

    @Override
    public final Object invoke() {
        Context context = owner.context;
        if (context != null) {
            Room room = owner.room;
            if (room != null) {
                ServiceLocator26.get(ISubscribeService.class).initialize();
                SubscribeRouter.openUriFromRoom(context, room, "sub-only-card-todo", null);
            }
        }
        return Unit.INSTANCE;
    }
}
