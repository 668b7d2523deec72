/*
 * Handles a view holder passed to accept, using a stored VideoEvent: for a SearchVideoHolder it
 * can disable the click-search card, and when preloading applies it hides sibling views, works out
 * start and cached play times for the event's aweme, clears the start time stored on its card
 * binder and sends a CLICK click search through the holder's detail holder. consumerAccept only
 * appears in log text.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter$AdapterControlAbility;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.util.Map;

public final class SearchVideoClickConsumer<T> implements ValueAcceptor {
   public final int consumerAccept;
   public final boolean refresh;
   public final SearchMixFeedAdapter preloadState;
   public final VideoEvent cachedState;

   @Override
   public final void accept(Object it) {
      RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder)it;
      if(viewHolder instanceof SearchVideoHolder) {
         SearchVideoHolder searchVideoHolder = (SearchVideoHolder) viewHolder;
         StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("found SearchVideoHolder in ").append(this.consumerAccept));
         // With refresh set, the card is disabled through the adapter-control ability found from
         // the holder, keyed by the view model's incremental id source; any missing link skips
         // this step.
         if(this.refresh) {
            ClickSearchViewModel viewModel = preloadState.clickSearchViewModel;
            if (viewModel != null) {
               IncrementalIdSource idSource = viewModel.incrementalIdSource;
               if (idSource != null) {
                  SearchServiceCenter$AdapterControlAbility ability = AbilityFinder.find(AbilityOwners.of(searchVideoHolder),
                          SearchServiceCenter$AdapterControlAbility.class, null);
                  if (ability != null) {
                     ability.disableClickSearchCard(idSource, CardSource.CLICK_SEARCH_CARD);
                  }
               }
            }
         }

         // Everything below depends on this preload check; when it fails the method falls through
         // to the type-error log even for a SearchVideoHolder.
         if(SearchContextHolder.shouldPreload(preloadState.recyclerView.getContext(), preloadState.searchContext)) {
            searchVideoHolder.hideSiblingViews();
            Object data = this.cachedState.data;
            Aweme aweme;
            // The event's data counts as an aweme only when it is one; otherwise aid stays null
            // and no cached time is read.
            if (data instanceof Aweme) {
               aweme = (Aweme) data;
            } else {
               aweme = null;
            }
            SearchVideoState videoState = (SearchVideoState) searchVideoHolder.brightnessLazy.getValue();
            String aid;
            if (aweme != null) {
               aid = aweme.getAid();
            } else {
               aid = null;
            }

            long startTime = -1L;
            long cachedTime;
            if (aid == null) {
               cachedTime = -1L;
            } else {
               // Looks up the play time recorded for this aid; an absent entry yields -1.
               Object time = ((Map) videoState.playTimeByAid.getValue()).get(aid);
               cachedTime = ((Number) (time == null ? Long.valueOf(-1L) : time)).longValue();
            }

            // A positive event duration wins; otherwise the card binder's startPlayTime is used,
            // e.g. duration 0 and startPlayTime 800 give 800, and with neither the value stays -1.
            long duration = this.cachedState.duration;
            if (duration > 0L) {
               startTime = duration;
            } else if (aweme != null) {
               ISearchContextAbility ability = SearchContextAbilityKt.fromAweme(aweme);
               if (ability != null) {
                  BaseCardBinder<SearchAwemeBindingState> binder = ability.getCardBinder();
                  if (binder != null) {
                     SearchAwemeBindingState state = binder.getState();
                     if (state != null) {
                        Long playTime = state.startPlayTime;
                        if (playTime != null) {
                           startTime = playTime;
                        }
                     }
                  }
               }
            }

            // Runs after the read above, since the reset would otherwise drop the start time
            // before it is read.
            if (aweme != null) {
               // Clear the start play time kept for this aweme
               ISearchContextAbility ability = SearchContextAbilityKt.fromAweme(aweme);
               if (ability != null) {
                  BaseCardBinder<SearchAwemeBindingState> binder = ability.getCardBinder();
                  if (binder != null) {
                     binder.send(new UpdateStartPlayTimeAction(null));
                  }
               }
            }

            if (startTime > 0L || cachedTime > 0L) {
               System.currentTimeMillis();
               Long cached = cachedTime;
               if (cached > 0L) {
                  cached.longValue();
               }
            }

            ClickSearchMixFeedHolder detailHolder = searchVideoHolder.detailHolder;
            if(detailHolder != null) {
               // The detail holder takes the holder's itemMobParam before sending, and a null aid
               // is sent as an empty string.
               detailHolder.itemMobParam = searchVideoHolder.cachedState;
               Aweme holderAweme = searchVideoHolder.aweme;
               String holderAid;
               if (holderAweme == null || (holderAid = holderAweme.getAid()) == null) {
                  holderAid = "";
               }
               detailHolder.trySendClickSearch(holderAid, TriggerType.CLICK);
            }
            return;
         }
      }
      // Also reached for other holder types, logging their class.
      StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("find SearchVideoHolder type error ").append(viewHolder.getClass()));

   }

   public SearchVideoClickConsumer(int consumerAccept, boolean refresh, SearchMixFeedAdapter preloadState, VideoEvent cachedState) {
      this.consumerAccept = consumerAccept;
      this.refresh = refresh;
      this.preloadState = preloadState;
      this.cachedState = cachedState;
   }
}
