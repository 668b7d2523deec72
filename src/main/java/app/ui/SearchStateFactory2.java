/*
 * Builds the list presenter for a search detail screen, choosing among fifteen creation paths by
 * the variant set at construction. Most paths wrap the supplied list model, or the ids string from
 * FeedParam, in a fixed presenter type, and variants outside 0 to 14 return null. Two paths do
 * more. Variant 7 resets two search flags and then either hands over a pending Aweme or falls back
 * on ids. Variant 11 picks a presenter from the runtime type of the model. No path reads the
 * JediViewModel argument.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.ies.ugc.aweme.commercialize.search.service.ISearchAdMainService;
import com.bytedance.jedi.arch.JediViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public class SearchStateFactory2 implements LoadStateAdapterFactory {
   /**
    * Fixed per instance. Some variant pairs, such as 8 and 9 or 12 and 13, build the same
    * presenter type from the model.
    */
   public final int variant;

   public SearchStateFactory2(int variant) {
      this.variant = variant;
   }

   @Override
   public final DetailListPresenter createLoadStateAdapter(FeedParam feedParam, BaseListModel<?, ?> model, JediViewModel<?> jediViewModel) {
      switch (this.variant) {
         case 0:
            return createDefaultState(this, feedParam, model, jediViewModel);
         case 1:
            return createIdsState(this, feedParam, model, jediViewModel);
         case 2:
            return createIdsStateAlt(this, feedParam, model, jediViewModel);
         case 3:
            return createCommentState(this, feedParam, model, jediViewModel);
         case 4:
            return createProfileState(this, feedParam, model, jediViewModel);
         case 5:
            return createEmptyState(this, feedParam, model, jediViewModel);
         case 6:
            return createPagedState(this, feedParam, model, jediViewModel);
         case 7:
            return createAwemeOrIdsState(this, feedParam, model, jediViewModel);
         case 8:
            return createHistoryState(this, feedParam, model, jediViewModel);
         case 9:
            return createHistoryStateAlt(this, feedParam, model, jediViewModel);
         case 10:
            return createFilterState(this, feedParam, model, jediViewModel);
         case 11:
            return createStateByType(this, feedParam, model, jediViewModel);
         case 12:
            return createListState(this, feedParam, model, jediViewModel);
         case 13:
            return createListStateAlt(this, feedParam, model, jediViewModel);
         case 14:
            return createTabState(this, feedParam, model, jediViewModel);
         default:
            return null;
      }
   }

   public static final DetailListPresenter createDefaultState(SearchStateFactory2 factory, FeedParam feedParam, BaseListModel model, JediViewModel jediViewModel) {
      return new DefaultStateViewModel(model);
   }

   public static final DetailListPresenter createIdsState(SearchStateFactory2 factory, FeedParam feedParam, BaseListModel model, JediViewModel jediViewModel) {
      // Only the ids string from FeedParam is passed on; the list model is not used.
      return new IdsStateViewModel(feedParam.getIds());
   }

   public static final DetailListPresenter createCommentState(SearchStateFactory2 factory, FeedParam feedParam, BaseListModel model, JediViewModel jediViewModel) {
      return new SearchAwemePresenter(model);
   }

   public static final DetailListPresenter createProfileState(SearchStateFactory2 factory, FeedParam feedParam, BaseListModel model, JediViewModel jediViewModel) {
      return new ProfileStateViewModel(model);
   }

   public static final DetailListPresenter createEmptyState(SearchStateFactory2 factory, FeedParam feedParam, BaseListModel model, JediViewModel jediViewModel) {
      return new EmptyStateViewModel();
   }

   public static final DetailListPresenter createPagedState(SearchStateFactory2 factory, FeedParam feedParam, BaseListModel model, JediViewModel jediViewModel) {
      return new PagedStateViewModel(model);
   }

   public static final DetailListPresenter createAwemeOrIdsState(SearchStateFactory2 factory, FeedParam feedParam, BaseListModel model, JediViewModel jediViewModel) {
      // Both SearchFlags statics are cleared on every call before the branch, so either outcome
      // starts with both flags false.
      SearchFlags.primaryFlag = false;
      SearchFlags.secondaryFlag = false;
      // With the switch on, the pending Aweme in CurrentFragmentHolder is consumed: it is cleared
      // so a later call does not reuse it, and SearchCardProvider receives it even when it is
      // null.
      if (FeedSwitch.isEnabled()) {
         // Take the pending aweme once and clear it
         Aweme aweme = CurrentFragmentHolder.aweme;
         if (aweme != null) {
            CurrentFragmentHolder.aweme = null;
         }

         return new SearchCardProvider(aweme);
      } else {
         // With the switch off, a non-empty ids string or push-params string is enough to choose
         // the ids presenter, which still receives only the ids. For example, empty ids with push
         // params present yields IdsStateViewModelFallback with ids that are empty or null.
         return !TextUtils.isEmpty(feedParam.getIds()) || !TextUtils.isEmpty(feedParam.getPushParams())
            ? new IdsStateViewModelFallback(feedParam.getIds())
            : new EmptyStateViewModel();
      }
   }

   public static final DetailListPresenter createHistoryState(SearchStateFactory2 factory, FeedParam feedParam, BaseListModel model, JediViewModel jediViewModel) {
      return new HistoryStateViewModel(model);
   }

   public static final DetailListPresenter createHistoryStateAlt(SearchStateFactory2 factory, FeedParam feedParam, BaseListModel model, JediViewModel jediViewModel) {
      return new HistoryStateViewModel(model);
   }

   public static final DetailListPresenter createFilterState(SearchStateFactory2 factory, FeedParam feedParam, BaseListModel model, JediViewModel jediViewModel) {
      return new CommentStateViewModel(model);
   }

   public static final DetailListPresenter createStateByType(SearchStateFactory2 factory, FeedParam feedParam, BaseListModel model, JediViewModel jediViewModel) {
      // The instanceof checks run in order from ListCallback down, so a model implementing several
      // of these types gets the first match, and anything that matches none goes to
      // DualStreamPresenterImpl.
      if (model instanceof ListCallback) {
         // The ad manager fetched from ServiceManager is prepared before the feed presenter is
         // built, and only on this ListCallback path.
         ServiceManager.get().getService(ISearchAdMainService.class).getAdManager().prepare();
         return new SearchFeedPresenter((ListCallback)model);
      } else if (model instanceof AwemeFeedRepo) {
         return new SearchTabStateViewModel((AwemeFeedRepo)model);
      } else if (model instanceof SearchRouteCallback) {
         return new SearchVideoStateViewModel((SearchRouteCallback)model);
      } else {
         return model instanceof SearchPhotoState
            ? new SearchPhotoStateViewModel((SearchPhotoState)model)
            : new DualStreamPresenterImpl(model);
      }
   }

   public static final DetailListPresenter createListState(SearchStateFactory2 factory, FeedParam feedParam, BaseListModel model, JediViewModel jediViewModel) {
      return new ListStateViewModel(model);
   }

   public static final DetailListPresenter createListStateAlt(SearchStateFactory2 factory, FeedParam feedParam, BaseListModel model, JediViewModel jediViewModel) {
      return new ListStateViewModel(model);
   }

   public static final DetailListPresenter createTabState(SearchStateFactory2 factory, FeedParam feedParam, BaseListModel model, JediViewModel jediViewModel) {
      return new SearchModelPresenter(model);
   }

   public static final DetailListPresenter createIdsStateAlt(SearchStateFactory2 factory, FeedParam feedParam, BaseListModel model, JediViewModel jediViewModel) {
      return new IdsStateViewModelAlt(feedParam.getIds());
   }
}
