/*
 * Request step for a retrying loader. It turns a list of sticker set ids into one query string and
 * asks the sticker API for their details, passing the retry continuation through.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetDetailListResponse;

import java.util.List;

public final class StickerSetDetailsLoader extends RetryingRequest<StickerSetDetailListResponse, List<? extends Long>> {
   @Override
   public final void onRelease() {
   }

   @Override
   public final Object doRequest(Object request, RefreshWithRetryContinuation continuation) {
      // For example, ids 3 and 7 are sent as [3,7].
      Iterable ids = (Iterable) request;
      // Ids are sent as a bracketed, comma separated list
      return StickerApiProvider.getApi().getStickerSetDetails(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[')
              .append(ids != null ? ListUtils17.joinToString(ids, ",", null, null, null, 62) : null)
              .append(']')), continuation);
   }

   public StickerSetDetailsLoader(ScopeHolder scope) {
      super(scope);
   }
}
