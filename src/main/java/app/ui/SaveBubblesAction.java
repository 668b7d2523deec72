/*
 * Callback given to BubbleCacheLoader that reports each restored bubble's saved stay time to
 * TooltipManager, passing true as the last argument; it returns Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SaveBubblesAction extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        List<BubbleTip2> bubbleList = (List<BubbleTip2>) obj;
        for (BubbleTip2 bubbleModel : bubbleList) {
            long stayTime = bubbleModel.startTime;
            // startTime holds the saved duration here, and zero or negative values are not
            // reported.
            if (stayTime > 0) {
                String bubbleKey = bubbleModel.key;
                TooltipManager tooltipManager = TooltipManager.INSTANCE;
                tooltipManager.getClass();
                TooltipManager.reportStayTime(bubbleKey, stayTime, bubbleModel, true);
            }
        }
        return Unit.INSTANCE;
    }

    public SaveBubblesAction() {
        // Arity 1 matches invoke taking the single list argument.
        super(1);
    }
}
