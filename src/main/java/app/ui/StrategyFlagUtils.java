/*
 * Static helpers that answer first-charge questions through the shared RechargeConfig: one returns
 * the answer as a "1" or "0" string, the other as a boolean keyed by task type.
 */
package app.ui;

public final class StrategyFlagUtils {
    @StrategyMarker
    public static final String resolveFlagValue(String str) {
        RechargeConfig rechargeConfig = RevenueServiceHolder.INSTANCE.getRechargeConfig();
        return String.valueOf(BoolHelper.isTrue(str == null ? Boolean.valueOf(RechargeConfig.isFirstCharge()) : Boolean.valueOf(rechargeConfig.isFirstChargeAllowed(str))) ? 1 : 0);
    }

    public static final boolean isFirstChargeFor(int type) {
        // Only types 0 and 1 consult the first-charge state; every other type returns false.
        if (type != 0 && type != 1) {
            return false;
        }
        RevenueServiceHolder.INSTANCE.getRechargeConfig();
        return RechargeConfig.isFirstCharge();
    }
}
