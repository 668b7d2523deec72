/*
 * Handles the result of a bubble lottie load for one key. It writes 1 or 2 under the key in the
 * manager's status map, refreshes the pendant on success if it is not already shown, and reports
 * the result with the bubble type and id through BubbleHelper.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.bytedance.touchpoint.core.pendant.BaseTouchPointManager;

public final class TaskLoadCallback2 implements LottieLoadListener5 {
    public final BaseTouchPointManager manager;
    public final String key;
    public final int bubbleType;
    public final int bubbleId;

    public TaskLoadCallback2(BaseTouchPointManager manager, String bubbleKey, int bubbleType, int bubbleId) {
        this.manager = manager;
        this.key = bubbleKey;
        this.bubbleType = bubbleType;
        this.bubbleId = bubbleId;
    }

    @Override
    public void onSuccess(int loadSource) {
        // shouldRecord is checked on entry, and writeExit runs at the end only when it returned
        // true. This happens only on the success path.
        boolean record = MethodIDManager.shouldRecord(137814);
        // 1 marks the key as loaded; onFailure writes 2 under the same key.
        this.manager.getStatusMap().put(key, 1);
        if (!this.manager.isPendantShown()) {
            this.manager.refreshPendant();
        }
        BubbleHelper helper = BubbleHelper.INSTANCE;
        int type = this.bubbleType;
        int id = this.bubbleId;
        int bool = 1;
        String str = "";

        helper.getClass();
        // The caller's loadSource becomes the report's status code, whereas a failure always
        // reports 1.
        BubbleHelper.report(bool, type, id, loadSource, str);
        if (record) {
            MethodIDManager.writeExit();
        }
    }

    @Override
    public void onFailure(Throwable cause) {
        this.manager.getStatusMap().put(key, 2);
        this.manager.getClass();
        BubbleHelper helper = BubbleHelper.INSTANCE;
        int type = this.bubbleType;
        int id = this.bubbleId;
        int bool = 0;
        // The cause's toString becomes the report message.
        String str = cause.toString();

        helper.getClass();
        BubbleHelper.report(bool, type, id, 1, str);
    }
}
