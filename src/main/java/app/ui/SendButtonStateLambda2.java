/*
 * Two-argument callback that refreshes the send button when its second argument is a non-null
 * OneShot; the first argument is ignored.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.assem.SendSpacePostAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendButtonStateLambda2 extends LambdaBase implements Function2 {
    public final SendSpacePostAssem assem;

    public SendButtonStateLambda2(SendSpacePostAssem sendSpacePostAssem) {
        super(2);
        this.assem = sendSpacePostAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        OneShot oneShot = (OneShot) obj2;
        // A null OneShot skips all work and still returns Unit.
        if (oneShot != null) {
            ((Boolean) oneShot.value).booleanValue();
            SendSpacePostAssem sendSpacePostAssem = this.assem;
            PostTopicViewState state = sendSpacePostAssem.getVm41().getSource();
            PostTopicData data = null;
            if (state != null) {
                data = state.data;
            }
            // Only category id -1211 changes the button: it is enabled exactly when
            // buildPostRequest returns a request. Other categories, or a missing state, data,
            // category or button, leave the button as it is.
            if (data != null) {
                SpaceTopicCategory category = data.category;
                if (category != null) {
                    if (category.topicCategoryId == -1211L) {
                        View view = sendSpacePostAssem.sendButton;
                        if (view != null) {
                            view.setEnabled(sendSpacePostAssem.getVm41().buildPostRequest() != null);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
