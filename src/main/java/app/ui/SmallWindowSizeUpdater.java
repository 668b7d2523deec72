/*
 * Two-argument function that recomputes a PublicScreenPresenter's scaledSize from its baseSize.
 * When the Boolean is true and the Float is nonzero, the size is baseSize divided by that factor;
 * otherwise it is baseSize itself.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SmallWindowSizeUpdater implements Function2 {
    public final PublicScreenPresenter target;

    public SmallWindowSizeUpdater(PublicScreenPresenter publicScreenPresenter) {
        this.target = publicScreenPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PublicScreenPresenter publicScreenPresenter = this.target;
        Boolean bl = (Boolean) obj;
        Float f = (Float) obj2;
        int i = publicScreenPresenter.baseSize;
        // The zero check avoids dividing by 0.0f, which would yield infinity and cast to
        // Integer.MAX_VALUE. Null arguments fail on unboxing.
        if (bl.booleanValue() && f.floatValue() != 0.0f) {
            // Example: baseSize 300 with factor 1.5 gives 200, and factor 0.7 gives 428.57,
            // truncated to 428.
            i = (int) (((float) i) / f);
        }
        if (publicScreenPresenter.scaledSize != i) {
            publicScreenPresenter.scaledSize = i;
        }
        return Unit.INSTANCE;
    }
}
