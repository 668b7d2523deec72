/*
 * Function that sets up a SparkContext for a MixSparkCard: it passes a new MixSparkCardUpdater to
 * LJJJJLI, the card's viewCallback to LJJJJLL and its lifecycleHelper to LJJJJI, then returns
 * Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.lynx.MixSparkCard;
import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SparkContextInitializer extends LambdaBase implements Function1 {
    public final MixSparkCard card;
    public SparkContextInitializer(MixSparkCard mixSparkCard) {
        super(1);
        this.card = mixSparkCard;
    }
    @Override
    public final Object invoke(Object obj) {
        SparkContext sparkContext = (SparkContext) obj;
        sparkContext.LJJJJLI(new MixSparkCardUpdater(this.card));
        // Unlike the updater, viewCallback and lifecycleHelper are fields the card already holds,
        // so repeated invocations hand over the same objects.
        sparkContext.LJJJJLL(this.card.viewCallback);
        sparkContext.LJJJJI(this.card.lifecycleHelper);
        return Unit.INSTANCE;
    }
}
