/*
 * Bridges the callback-based sticker category fetch to a suspended coroutine. Both outcomes are
 * logged under the "StickerResProvider" tag, and then the stored continuation is resumed with the
 * data on success or with null on failure. A caller therefore sees failure as a null result, and
 * the error code and message reach only the log.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

import java.util.List;

public final class StickerCategoryCallback implements FetchCallback<AssetsLibData> {
	public final Continuation<AssetsLibData> continuation;

	public StickerCategoryCallback(CancellableContinuation cancellableContinuation) {
		continuation = cancellableContinuation;
	}

	@Override
	public final void onSuccess(AssetsLibData assetsLibData, boolean z) {
		List<AssetsLibData.AssetsLibCategory> categories;
		Integer size;
		// size stays null when either the data or its category list is null, so the log then reads
		// "size: null".
		if (assetsLibData != null && (categories = assetsLibData.categories) != null) {
			size = categories.size();
		} else {
			size = null;
		}
		AppLog.debug("StickerResProvider", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetchStickerCategory success size: ").append(size)));
		Continuation<AssetsLibData> cont = continuation;
		ResultWrapper.constructor_impl(assetsLibData);
		// The data is passed on as received, so a successful call that delivers null looks the
		// same to the caller as a failure.
		cont.resumeWith(assetsLibData);
	}

	@Override
	public final void onFailure(Integer integer, String str) {
		AppLog.error("StickerResProvider", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetchStickerCategory failed errorCode: ").append(integer).append(" errorMsg:").append(str)));
		Continuation<AssetsLibData> cont = continuation;
		ResultWrapper.constructor_impl(null);
		// The continuation is resumed with null, not with an exception, so the awaiting code must
		// treat null as failure.
		cont.resumeWith(null);
	}
}
