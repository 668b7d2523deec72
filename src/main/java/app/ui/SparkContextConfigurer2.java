/*
 * Function that configures a SparkContext for a MixSparkCard by passing a new MixSparkCardReloader
 * to LJJJJLI and a new SparkCardLoadListener to LJJJJLL, both bound to the same card, then returns
 * Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.lynx.MixSparkCard;
import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SparkContextConfigurer2 extends LambdaBase implements Function1 {
    public final MixSparkCard card;
    public SparkContextConfigurer2(MixSparkCard mixSparkCard) {
        super(1);
        this.card = mixSparkCard;
    }
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SparkContext; anything else throws a ClassCastException.
        SparkContext sparkContext = (SparkContext) obj;
        // Each invoke creates new reloader and listener objects rather than reusing earlier ones.
        sparkContext.LJJJJLI(new MixSparkCardReloader(this.card));
        sparkContext.LJJJJLL(new SparkCardLoadListener(this.card));
        return Unit.INSTANCE;
    }
}
