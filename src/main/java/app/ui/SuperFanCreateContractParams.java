/*
 * Carries everything needed to create a super-fan contract: the pay model, intent, recipient, room
 * and scene, plus the listener that receives the result.
 */
package app.ui;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class SuperFanCreateContractParams extends PaymentContext {
    public final SuperFanContractListener callback;
    public final FansProductPayModel contractParams;
    public final int createContractIntent;
    public final String extraTag;
    public final String orderSourceTag;
    /**
     * pendingTag is the only mutable field and starts empty.
     */
    public String pendingTag = "";
    public final String roomId;
    public final String toUid;
    public final String tplIdOverride;
    public final String transactionScene;
    public SuperFanCreateContractParams(WeakReference<Activity> withDialog, String tplId, Map<String, String> additionalData, String productId, FansProductPayModel contractParams, int createContractIntent, String tplIdOverride, String toUid, String transactionScene, String roomId, String extraTag, String orderSourceTag, SuperFanContractListener callback) {
        super(withDialog, tplId, additionalData);
        this.contractParams = contractParams;
        this.createContractIntent = createContractIntent;
        this.tplIdOverride = tplIdOverride;
        this.toUid = toUid;
        this.transactionScene = transactionScene;
        this.roomId = roomId;
        this.extraTag = extraTag;
        this.orderSourceTag = orderSourceTag;
        this.callback = callback;
        // The tplId set by the superclass constructor is replaced with productId.
        this.tplId = productId;
    }

    @Override
    public final boolean isFromLive() {
        // Returns true for every subCircle value except 1.
        return this.contractParams.subCircle != 1;
    }
}
