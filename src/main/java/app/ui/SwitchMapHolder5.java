/*
 * Lookup table for switch statements over AiCommentaryIconType: indexing it by a constant's
 * ordinal gives case number 1 to 6 for the six listed constants, and 0 for any other constant.
 */
package app.ui;

public final class SwitchMapHolder5 {
    // Maps AiCommentaryIconType ordinals to switch case indices.
    public static final int[] $SwitchMap$app$ui$AiCommentaryIconType;

    static {
        // Sized to the enum's constant count; slots not assigned below stay 0.
        int[] ordinals = new int[AiCommentaryIconType.values().length];
        // Each assignment is guarded on its own, so a constant missing at runtime only leaves its
        // slot at 0; for example, the ANCHOR_AI_COMMENTARY_CAPSULE slot holds 2.
        try {
            ordinals[AiCommentaryIconType.ANCHOR_PRE_MATCH_SETTING_PANEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AiCommentaryIconType.ANCHOR_AI_COMMENTARY_CAPSULE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AiCommentaryIconType.ANCHOR_DURING_MATCH_SETTING_PANEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AiCommentaryIconType.AUDIENCE_BATTLE_NOTICE_FROM_ANCHOR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AiCommentaryIconType.AI_COMMENTARY_ICON.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AiCommentaryIconType.AUDIENCE_SHARE_SETTING_SWITCH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AiCommentaryIconType = ordinals;
    }
}
