/*
 * Applies status bar appearance for a Scene hosted in a HostActivity, choosing between two
 * subclass-supplied theme styles through one static flag, which also picks the themed context used
 * for the bar color when no override is passed.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.immersionbar.ImmersionBar;
import com.bytedance.scene.Scene;
import com.bytedance.tux.system.TuxImmersionBar;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public abstract class StatusBarStyleController {
    /**
     * Shared by all instances; when true the primary value or style is chosen, when false the
     * secondary.
     */
    public static boolean useSecondaryStyle = true;

    public static Object choose(Object primaryValue, Object secondaryValue) {
        // With the flag true, choose(a, b) returns a.
        return !useSecondaryStyle ? secondaryValue : primaryValue;
    }

    public abstract int primaryStyle();

    public abstract int secondaryStyle();

    public StatusBarStyleController() {
        ThemeContextFactory.configure(true);
        ThemeContextFactory.configure(false);
    }

    public final int currentStyle() {
        return !useSecondaryStyle ? secondaryStyle() : primaryStyle();
    }

    public final void applyStatusBar(com.bytedance.scene.Scene scene, Boolean styleOverride) {
        try {
            Activity sceneActivity = scene.mActivity;
            // Scenes whose activity is not a HostActivity are left untouched.
            if (!(sceneActivity instanceof HostActivity)) {
                return;
            }
            HostActivity activity = (HostActivity) sceneActivity;
            ImmersionBar bar = ImmersionBar.LJIILJJIL(activity);
            TuxImmersionBar tuxImmersionBar = new TuxImmersionBar(activity, bar);
            tuxImmersionBar.LJIIJ();
            Integer resolvedColor = null;
            // A non-null override picks attribute yj for true or ys for false, resolved against
            // the scene context; without one, fjx is resolved against a context themed with the
            // current style.
            if (styleOverride != null) {
                Context sceneContext = scene.getSceneContext();
                if (sceneContext != null) {
                    resolvedColor = ThemeAttrResolver2.resolveAttr(styleOverride.booleanValue() ? R.attr.yj : R.attr.ys, sceneContext);
                }
            } else {
                ThemedContext styleContext = createStyleContext(scene.getSceneContext());
                if (styleContext != null) {
                    resolvedColor = ThemeAttrResolver2.resolveAttr(R.attr.fjx, styleContext);
                }
            }
            // If nothing resolved, for example with a null scene context, LJFF is skipped.
            if (resolvedColor != null) {
                tuxImmersionBar.LJFF(resolvedColor);
            }
            tuxImmersionBar.LIZ(false);
            // The override, or else the static flag, is negated for both calls: with no override
            // and the flag true, LJIIIIZZ and LJII each receive false.
            tuxImmersionBar.LJIIIIZZ(true ^ (styleOverride != null ? styleOverride.booleanValue() : useSecondaryStyle));
            bar.LJII(!(styleOverride != null ? styleOverride.booleanValue() : useSecondaryStyle));
            tuxImmersionBar.LIZLLL();
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
        } catch (Throwable throwable) {
            Result2.constructor_impl(new ResultFailure(throwable));
        }
    }

    public final ThemedContext createStyleContext(Context context) {
        // A null context yields null, which applyStatusBar treats as no color.
        if (context == null) {
            return null;
        }
        return new ThemedContext(
            context,
            !useSecondaryStyle ? secondaryStyle() : primaryStyle());
    }
}
