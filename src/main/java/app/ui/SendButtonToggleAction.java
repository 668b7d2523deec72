/*
 * A two-argument Kotlin function that re-checks the send button when a OneShot event arrives as
 * the second argument. It acts only when the view model's selected topic has category id -1211. In
 * that case it enables the button if the view model can build a post request and disables it
 * otherwise. A null event, a missing selection or any other category leaves the button unchanged.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.view.assem.SendSpacePostAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendButtonToggleAction extends LambdaBase implements Function2 {
    public final SendSpacePostAssem assem;

    @Override
    public final Object invoke(Object p1, Object p2) {
        OneShot shotBool = (OneShot)p2;

        Boolean bv = null;
        if (shotBool != null) {
            bv = (Boolean)shotBool.value;
            bv.booleanValue();

            TopicSelectionState state = assem.getVm60().getSource();

            if (state != null) {
                TopicData data = state.selection;

                if (data != null) {
                    SpaceTopicCategory cat = data.category;

                    // A null category skips the update, the same as any id other than -1211.
                    if (cat != null && cat.topicCategoryId == -1211L) {
                        View btn = assem.sendButton;
                        if (btn != null) {
                            boolean valid;
                            // Only the null check matters here. The built request is discarded, so
                            // a null result disables the button.
                            if (assem.getVm60().buildPostRequest() != null) {
                                valid = true;
                            } else {
                                valid = false;
                            }
                            btn.setEnabled(valid);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public SendButtonToggleAction(SendSpacePostAssem assem) {
        super(2);
        this.assem = assem;
    }

}
