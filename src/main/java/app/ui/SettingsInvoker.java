/*
 * Holds every argument of one RulerAnimation call so that the call can be repeated later through
 * the Function2 interface. The constructor copies each argument into a final field. Each invoke
 * treats its first argument as a ComposerState and unboxes the second without using it. It then
 * makes the call again with the stored values plus that composer.
 */
package app.ui;

import android.graphics.Typeface;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs the composable call with the captured arguments.
 */
public final class SettingsInvoker extends LambdaBase implements Function2 {
    /**
     * These masks are passed back on every invoke; only $$changed is altered there, by setting its
     * lowest bit.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final float animationSpeed;
    public final CompositionModel composition;
    public final Modifier2 modifier;
    public final FloatRange2 range;
    public final boolean enableMergePaths;
    public final int iterations;
    public final ComposeDefaults defaults;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final ColorFilterSpec colorFilterSpec;
    public final RenderMode7 renderMode;
    public final boolean sixthFlag;
    public final boolean seventhFlag;
    public final boolean eighthFlag;
    public final PointOperation pointOperation;
    public final Map<String, Typeface> typefaceMap;
    public final TriState3 triState;

    public SettingsInvoker(final CompositionModel composition, final Modifier2 modifier, final boolean enableMergePaths, final boolean secondFlag, final FloatRange2 range, final float animationSpeed, final int iterations, final boolean thirdFlag, final boolean fourthFlag, final boolean fifthFlag, final RenderMode7 renderMode, final boolean sixthFlag, final boolean seventhFlag, final ColorFilterSpec colorFilterSpec, final ComposeDefaults defaults, final PointOperation pointOperation, final boolean eighthFlag, final Map<String, ? extends Typeface> typefaceMap, final TriState3 triState, final int $$changed, final int $$changed1, final int $$default) {
        super(2);
        this.composition = composition;
        this.modifier = modifier;
        this.enableMergePaths = enableMergePaths;
        this.secondFlag = secondFlag;
        this.range = range;
        this.animationSpeed = animationSpeed;
        this.iterations = iterations;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.renderMode = renderMode;
        this.sixthFlag = sixthFlag;
        this.seventhFlag = seventhFlag;
        this.colorFilterSpec = colorFilterSpec;
        this.defaults = defaults;
        this.pointOperation = pointOperation;
        this.eighthFlag = eighthFlag;
        // This is an unchecked cast from the wildcard map type, and the field keeps the caller's
        // map reference as given.
        this.typefaceMap = (Map<String, Typeface>) typefaceMap;
        this.triState = triState;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
        this.$$default = $$default;
    }

    @Override
    public Object invoke(final Object o, final Object o1) {
        // A first argument of any other type makes this cast throw ClassCastException, as does a
        // non-Number second argument on the next line.
        final ComposerState composer = (ComposerState) o;
        ((Number) o1).intValue();
        // The arguments keep the constructor's order, with the composer inserted before the masks.
        // For example, $$changed 6 is passed as 7, while $$changed1 and $$default go through
        // unchanged.
        RulerAnimationKt.RulerAnimation(this.composition, this.modifier, this.enableMergePaths, this.secondFlag, this.range, this.animationSpeed, this.iterations, this.thirdFlag, this.fourthFlag, this.fifthFlag, this.renderMode, this.sixthFlag, this.seventhFlag, this.colorFilterSpec, this.defaults, this.pointOperation, this.eighthFlag, this.typefaceMap, this.triState, composer, ChangedFlags.of(this.$$changed | 0x1), ChangedFlags.of(this.$$changed1), this.$$default);
        // The call's own result is discarded, so invoke always returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
