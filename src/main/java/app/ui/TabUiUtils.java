/*
 * Reads a fixed top-tab alignment config to answer feature questions about tab margins, hit areas
 * and animators, and sets top margins on views. Each predicate reads one or two config fields, and
 * the margin-rule check also gates the hit-area rule. The three apply methods set an 8 dp top
 * margin only under the simple margin rule.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.experiment.TopTabUiAlignmentConfig;

public final class TabUiUtils {

    /**
     * Built once from constant arguments; every predicate below reads this instance.
     */
    public static final TopTabUiAlignmentConfig config =
        new TopTabUiAlignmentConfig(2, 1, 1, 200, 0, 200, 1);

    public static boolean isMarginRuleEnabled() {
        TopTabUiAlignmentConfig cfg = config;
        return cfg != null && cfg.tabMarginRuleOpt > 0;
    }

    public static boolean isMarginRuleSimple() {
        return config != null && config.tabMarginRuleOpt == 1;
    }

    /**
     * Requires the hit-area option to be 1 and the margin rule to be positive.
     */
    public static boolean isHitAreaRuleEnabled() {
        if (config == null || config.tabMarginRuleOpt < 0) {
            return false;
        }
        TopTabUiAlignmentConfig cfg = config;
        return cfg.tabHitAreaRuleOpt == 1 && isMarginRuleEnabled();
    }

    /**
     * True when either the top or the bottom theme animator has a positive duration.
     */
    public static boolean isThemeAnimatorEnabled() {
        if (config != null && config.tabTopThemeAnimatorDuration > 0) {
            return true;
        }
        TopTabUiAlignmentConfig cfg = config;
        return cfg != null && cfg.tabBottomThemeAnimatorDuration > 0;
    }

    public static boolean isTopIconAnimatorEnabled() {
        TopTabUiAlignmentConfig cfg = config;
        return cfg != null && cfg.tabTopIconAnimatorDuration > 0;
    }

    public static void applyDefaultTopMargin(View v) {
        int margin = DimenUtils3.roundToInt(DpConverter.dp(8));
        if (isMarginRuleSimple()) {
            setTopMargin(margin, v, false);
        }
    }

    public static void applyDefaultTopMarginForDetach(View v) {
        int margin = DimenUtils3.roundToInt(DpConverter.dp(8));
        if (isMarginRuleSimple()) {
            setTopMargin(margin, v, false);
        }
    }

    public static void applyDefaultTopMarginForLayout(View v) {
        int margin = DimenUtils3.roundToInt(DpConverter.dp(8));
        if (isMarginRuleSimple()) {
            setTopMargin(margin, v, false);
        }
    }

    /**
     * Only views with margin layout params are changed, and an unchanged margin returns early so
     * no needless layout is requested. With needLayout false, as in all three apply methods, the
     * new margin takes effect on the view's next layout pass.
     */
    public static void setTopMargin(int top, View v, boolean needLayout) {
        ViewGroup.LayoutParams lp = v != null ? v.getLayoutParams() : null;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            if (mlp != null) {
                if (mlp.topMargin == top) {
                    return;
                }
                mlp.topMargin = top;
                if (needLayout) {
                    v.requestLayout();
                }
            }
        }
    }
}
