/*
 * Declares the store behind the sticker panels: favourite stickers, added and used sticker sets,
 * per-set stickers, recent stickers and typing recommendations. Reads come back as ValueState or
 * ListFlow values, several of them wrapped in Result6, while the add, remove, refresh and update
 * calls return nothing. Three methods take a _03KS as their last parameter, and its type argument
 * gives the result type.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import X._03KS;

public interface StickerSetDataSource {
	void addFavouriteSticker(StickerItem stickerItem);

	void addStickerSet(StickerSetInfo setInfo);

	void addTypingRecommendation(String sessionId, String searchWord, String recommendText, String uid, String stickerId);

	void cleanExpiredTypingRecommendationCache();

	ValueState<Result6<List<StickerSetInfo>>> getAddedStickerSetsFlow();

	Object getFavouriteSticker(String id, _03KS<? super StickerItem> continuation);

	ListFlow<ImSessionBase> getFavouriteStickerUpdateFlow();

	ValueState<Result6<List<StickerItem>>> getFavouriteStickersFlow();

	ValueState<List<StickerItem>> getRecentStickersFlow();

	/**
	 * The state returned depends on the set id passed in.
	 */
	ValueState<Result6<List<SetSticker>>> getSetStickersFlow(long setId);

	/**
	 * The result, a Pair of a Long and a String, is given through the type argument of the last
	 * parameter.
	 */
	Object getTypingRecommendation(String iconUrl, String sessionId, String searchWord, String recommendText, _03KS<? super Pair<Long, String>> continuation);

	ListFlow<StickerSetInfo> getUseStickerSetFlow();

	Object loadMoreFavouriteStickers(_03KS<? super Result6<List<StickerItem>>> continuation);

	void refreshAddedStickerSets(boolean includeNonInStore, boolean preferLocalChanges);

	void refreshFavouriteStickers(boolean forceRefresh, boolean includeNonInStore);

	void refreshSetStickers(List<Long> setIds);

	void removeFavouriteSticker(String stickerId);

	/**
	 * Unlike the other reads, this returns a plain list directly instead of a flow or state.
	 */
	List<SetSticker> searchSetStickers(String keywords);

	void updateAddedStickerSets(List<StickerSetInfo> stickerSets, Function0<Unit> onSuccess, Function0<Unit> onError);

	void useStickerSet(StickerSetInfo setId);
}
