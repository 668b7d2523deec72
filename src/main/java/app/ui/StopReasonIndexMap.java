/*
 * Builds a lookup array indexed by InviteCancelReason ordinal: CANCEL_BUTTON 1, HOSTS_LIST_CHANGED
 * 2, MIC_ROOM_START 3, TIME_OUT 4, and 0 for all others.
 */
package app.ui;

// ─────────────────────────────────────────────
// 取消原因的 switch 索引映射
// ─────────────────────────────────────────────
public final class StopReasonIndexMap {
    public static final int[] $SwitchMap$app$ui$InviteCancelReason;

    static {
        int[] indices = new int[InviteCancelReason.values().length];
        try {
            indices[InviteCancelReason.CANCEL_BUTTON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[InviteCancelReason.HOSTS_LIST_CHANGED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[InviteCancelReason.MIC_ROOM_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // TIME_OUT gives 4 here but 2 in CancelReasonIndexMap, which maps the same enum.
            indices[InviteCancelReason.TIME_OUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InviteCancelReason = indices;
    }
}
