/*
 * A two-argument Kotlin function that sets the send button's enabled state from the current topic
 * selection. The TopicSelectionState is resolved lazily through SourceRegistry under
 * "source_default_key" for this component's scope, then cached on the component. A selected topic
 * with content enables the button. Otherwise the button is enabled only when the second argument
 * is non-null.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicContent;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.view.assem.SendSpacePostAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendButtonInitAction extends LambdaBase implements Function2 {
    public final SendSpacePostAssem assem;

    @Override
    public final Object invoke(Object p1, Object p2) {
        TopicData topicData = null;
        SourceBinding binding;
        // The lookup repeats on each call until a state is found, because a null result is not
        // cached.
        if (assem.topicSelection == null) {
            binding = SourceRegistry.findSourceBinding(AbilityRegistry.getScope(assem), "source_default_key",
                    TopicSelectionState.class, null);
            assem.topicSelection = binding != null ? (TopicSelectionState)binding.getSource() : null;
        }

        if (assem.topicSelection != null) {
            topicData = assem.topicSelection.selection;
        }
        SpaceTopicContent content = topicData != null ? topicData.content : null;

        if (content != null) {
            View btn = assem.sendButton;
            if (btn != null) {
                boolean enabled = true;
                btn.setEnabled(enabled);
            }
        } else {
            View btn = assem.sendButton;
            if (btn != null) {
                boolean enabled = false;
                // Without topic content, only p2 matters: null disables the button and any other
                // value enables it. p1 is never read.
                if (p2 != null) {
                    enabled = true;
                }
                btn.setEnabled(enabled);
            }
        }

        return Unit.INSTANCE;
    }

    public SendButtonInitAction(SendSpacePostAssem assem) {
        super(2);
        this.assem = assem;
    }

}
