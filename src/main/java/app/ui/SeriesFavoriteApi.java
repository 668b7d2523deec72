/*
 * Network interface whose favoriteCollection call sends collection_id, favorite_action and
 * from_video and yields an ApiCall2 of SeriesFavoriteResponse. Companion points to the shared
 * companion singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.SeriesFavoriteResponse;

import X._0iZE;
import X._0iZT;

public interface SeriesFavoriteApi {
    public static final SeriesFavoriteApiCompanion Companion = SeriesFavoriteApiCompanion.INSTANCE;

    @_0iZT("/tiktok/v1/paid_content/collection/favorite")
    ApiCall2<SeriesFavoriteResponse> favoriteCollection(@_0iZE("collection_id") long j, @_0iZE("favorite_action") int i, @_0iZE("from_video") boolean z);
}
