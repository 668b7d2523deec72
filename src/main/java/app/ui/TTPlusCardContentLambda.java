/*
 * Captures the context, card data, four animation and loading state holders, and three click
 * actions for ColorForState.Content. This lets Compose run the content again with a new composer.
 * The holders are read by the content, so flipping one from TTPlusCardView changes what shows
 * without building a new lambda.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.feedcard.TTPlusCardData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TTPlusCardContentLambda extends LambdaBase implements Function2 {
    public final ValueHolder<Boolean> $benefitShowState;
    public final TTPlusCardData $cardData;
    public final ValueHolder<Boolean> $descShowState;
    public final Context $localContext;
    public final ValueHolder<Boolean> $loadingState;
    public final ValueHolder<Boolean> $priceShowState;
    public final Function0<Unit> $showLogo;
    public final Function0<Unit> $toLandingPage;
    public final Function0<Unit> $togglePlayer;
    public final int $changed;

    /**
     * The three Function0 arguments are stored in order as showLogo, toLandingPage and
     * togglePlayer. Callers must pass them in that order, since the types cannot tell them apart.
     */
    public TTPlusCardContentLambda(Context context, TTPlusCardData tTPlusCardData, ValueHolder<Boolean> priceShowState, ValueHolder<Boolean> benefitShowState, ValueHolder<Boolean> descShowState, ValueHolder<Boolean> loadingState, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, int i) {
        super(2);
        this.$localContext = context;
        this.$cardData = tTPlusCardData;
        this.$priceShowState = priceShowState;
        this.$benefitShowState = benefitShowState;
        this.$descShowState = descShowState;
        this.$loadingState = loadingState;
        this.$showLogo = function0;
        this.$toLandingPage = function02;
        this.$togglePlayer = function03;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Number) obj2).intValue();
        // The int from Compose is ignored; the captured changed flags, with bit 0 set, go through
        // markChanged to Content.
        ColorForState.Content(this.$localContext, this.$cardData, this.$priceShowState, this.$benefitShowState, this.$descShowState, this.$loadingState, this.$showLogo, this.$toLandingPage, this.$togglePlayer, composer, ChangedFlags.markChanged(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
