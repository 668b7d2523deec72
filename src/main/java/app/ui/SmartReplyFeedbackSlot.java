/*
 * Builds the smart-reply feedback slot from the shared skeleton content class and layout, taking
 * its show, like and dislike flags from the AI assistant controller; each flag is a separate
 * controller call for the same message.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.impl.slot.FeedBackReusedSkeletonUIContent;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class SmartReplyFeedbackSlot extends ReusedSkeletonAssembler<FeedBackReusedSkeletonUIContent, FeedbackSlotData> {
    public SmartReplyFeedbackSlot() {
        super(new ReusedSkeletonContentFactory(ReflectionFactoryHolder.createKClass(FeedBackReusedSkeletonUIContent.class), R.layout.cqq));
    }

    @Override
    public final SlotContent<FeedbackSlotData> buildSkeleton(int type, ChatMessage4 message, List options) {
        // The result sets both the slot's show flag and its second argument.
        boolean showFeedback = AiServiceLocator.getService().getAssistantController().shouldShowFeedback(type, message, options);
        // canShowInlineTip fills hasLike and canRecall fills hasDislike, matching the constructor
        // order show, type, hasLike, hasDislike.
        SlotContent<FeedbackSlotData> slotContent = new SlotContent<>(new FeedbackSlotData(showFeedback, FeedbackType.SMART_REPLY, AiServiceLocator.getService().getAssistantController().canShowInlineTip(message), AiServiceLocator.getService().getAssistantController().canRecall(message)), showFeedback);
        return slotContent;
    }
}
