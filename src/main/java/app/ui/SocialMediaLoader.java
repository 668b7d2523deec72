/*
 * Loads one page of media into a coroutine, choosing the album load request and the item count
 * from a MediaLoadState. The MediaSelectionHandler that it builds resumes the waiting continuation
 * when the shared MediaManager reports the load. The constructor makes sure MediaManager is
 * initialized and keeps a reference to its instance.
 */
package app.ui;

import android.app.Application;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;

import java.util.List;

public final class SocialMediaLoader {
   public static final int INITIAL_PAGE_INDEX = 0;
   public final MediaManager mediaManager;
   public final MediaModelCache modelCache;
   public final int pageSize;

   public final Object loadMedia(List<SocMediaResource> resources, int mediaType, MediaLoadState state, boolean supportLivePhoto, CoroutineDispatcher2 dispatcher, CoroutineContinuation<? super Boolean> continuation) {
      // The continuation is wrapped so the result can be returned directly when the handler has
      // already resumed it, or suspension can be signalled when it has not.
      AwaitContinuation awaiter = new AwaitContinuation<>(ContinuationHelper.intercepted(continuation));
      AlbumLoadRequest request;
      // Warm-up loads never carry a request; otherwise the first request uses the initial request,
      // page 0 uses the default request, and later pages use none.
      if (!state.isWarmUpLoad) {
         if (state.isFirstRequest) {
            request = InitialAlbumLoadRequest.INSTANCE;
         } else if (state.currentPage == 0) {
            request = DefaultAlbumLoadRequest.INSTANCE;
         } else {
            request = null;
         }
      } else {
         request = null;
      }

      boolean firstRequest = state.isFirstRequest;
      int page = state.currentPage;
      // The first request loads a fixed batch; later pages use the configured page size.
      int count;
      if (firstRequest) {
         count = 30;
      } else {
         // currentPage moves forward here but the old value is what gets loaded: page 2 loads
         // index 2 with pageSize items and leaves currentPage at 3. A first request leaves the
         // page unchanged.
         state.currentPage = page + 1;
         count = this.pageSize;
      }

      MediaSelectionHandler handler = new MediaSelectionHandler(state, awaiter, this, request, resources, dispatcher);
      // Requests with a request object go through the static loadWithCallback, and the rest use
      // the instance loadMedia; both are skipped when no manager was captured.
      if (request != null) {
         if (this.mediaManager != null) {
            MediaManager.loadWithCallback(mediaType, count, page, supportLivePhoto, handler, request);
         }
      } else {
         MediaManager manager = this.mediaManager;
         if (manager != null) {
            manager.loadMedia(mediaType, count, page, supportLivePhoto, handler);
         }
      }

      // Either the value the handler has already delivered or the suspension marker, and in the
      // second case the suspension is reported to coroutine probes.
      Object result = awaiter.getResult();
      if (result == IntrinsicsJvm4.getCOROUTINE_SUSPENDED()) {
         CoroutineProbes.probeCoroutineSuspended(continuation);
      }

      return result;
   }

   public SocialMediaLoader() {
      // Page size comes from a lazily computed shared value and is read once per loader.
      this.pageSize = ((Number)PageSizeHolder.pageSizeLazy.getValue()).intValue();
      Application application = ServiceLocator30.application;
      this.modelCache = new MediaModelCache(application, true);
      // Initializes the shared manager only when no instance exists yet, then captures whichever
      // instance is current.
      if (MediaManager.instance == null) {
         MediaManager.init(ServiceLocator30.application);
      }

      this.mediaManager = MediaManager.instance;
   }
}
