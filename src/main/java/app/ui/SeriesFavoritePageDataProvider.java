/*
 * Zero-argument function returning SeriesFavoriteServiceImpl.getInstance();
 * PaidCollectionFavoriteSync wraps it in a lazy holder to reach the series favorite service.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.favorite.serviceimpl.SeriesFavoriteServiceImpl;

import kotlin.jvm.functions.Function0;

public final class SeriesFavoritePageDataProvider extends LambdaBase implements Function0 {
    public SeriesFavoritePageDataProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SeriesFavoriteServiceImpl.getInstance();
    }
}
