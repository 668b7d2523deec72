/*
 * Five-argument callback that opens the search page when its view can show, filling the route from
 * the arguments, the owning fragment and the current feed item. Kind 0 reads target as a
 * SearchIconPresenter and kind 1 as a SearchEntrancePresenter; other kinds return null. Both paths
 * build the same route except for where the graphic-detail value comes from, and both return
 * Unit.INSTANCE whether or not a page was opened.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import kotlin.Unit;

public class SearchRouteAction extends LambdaBase implements FiveArgCallback {
  /**
   * Arguments arrive untyped in the order view, keyword, caption rating, pre-click impression id
   * and penetrate info; a wrong type throws ClassCastException at these casts.
   */
  public static final Object invokeSearch(SearchRouteAction action, Object object, Object object2, Object object3, Object object4, Object object5) {
    View view = (View) object;
    String keyword = (String) object2;
    String captionRating = (String) object3;
    String preClickImprId = (String) object4;
    String penetrateInfo = (String) object5;
    SearchIconPresenter presenter = (SearchIconPresenter) action.target;
    // A null view, or a presenter that refuses the view, means nothing is opened.
    if (view == null)
      return Unit.INSTANCE;
    if (!presenter.canShow(view))
      return Unit.INSTANCE;
    HostActivity activity = presenter.getFragment().getActivity();
    // When the fragment has no activity, nothing is opened.
    if (activity != null) {
      // The activity is fetched again for the feed store lookup, and the current Aweme it yields
      // is handled as possibly null below.
      HostActivity hostActivity = presenter.getFragment().getActivity();
      Aweme aweme;
      if (hostActivity != null) {
        aweme = HomePageDataStore.forActivity(hostActivity).aweme;
      } else {
        aweme = null;
      } 
      SmartRoute route = SmartRouter.buildRoute(activity, "//search");
      route.withParam("keyword", keyword);
      String aid;
      // A missing feed item or aid gives an empty group_id rather than null.
      if (aweme == null || (aid = aweme.getAid()) == null)
        aid = "";
      route.withParam("group_id", aid);
      route.withParam("in_single_stack", true);
      route.withParam("search_from", "time_sensitive_bubble");
      route.withParam("enter_from", presenter.getFragment().getEnterFrom());
      route.withParam("enter_method", "time_sensitive_bubble");
      route.withParam("is_from_video", 1);
      // is_enter_graphic_detail is sent only while the feature flag is on; on this path the
      // presenter instance supplies the value.
      if (FeatureFlagHolder12.flag.isEnabled())
        route.withParam("is_enter_graphic_detail", presenter.getEnterGraphicDetail()); 
      route.withParam("search_type", "general");
      route.withParam("back_flag", 1);
      // Each engagement flag defaults to false when there is no feed item.
      route.withParam("is_feed_liked", aweme != null ? aweme.isLike() : false);
      route.withParam("is_feed_collected", aweme != null ? AwemeExtKt.isCollected(aweme) : false);
      route.withParam("is_feed_comment_clicked", aweme != null ? AwemeBizExtKt.isCommentClicked(aweme) : false);
      route.withParam("is_feed_forward_clicked", aweme != null ? AwemeBizExtKt.isForwardClicked(aweme) : false);
      route.withParam("caption_rating", captionRating);
      route.withParam("preClickImprId", preClickImprId);
      route.withParam("penetrate_info", penetrateInfo);
      // Navigates once every parameter has been set.
      route.open();
    } 
    return Unit.INSTANCE;
  }
  /**
   * Builds the same route as invokeSearch, but for the entrance presenter.
   */
  public static final Object invokeSearchEntrance(SearchRouteAction action, Object object, Object object2, Object object3, Object object4, Object object5) {
    View view = (View) object;
    String keyword = (String) object2;
    String captionRating = (String) object3;
    String preClickImprId = (String) object4;
    String penetrateInfo = (String) object5;
    SearchEntrancePresenter presenter = (SearchEntrancePresenter) action.target;
    if (view == null)
      return Unit.INSTANCE;
    if (!presenter.canShow(view))
      return Unit.INSTANCE;
    HostActivity activity = presenter.getFragment().getActivity();
    if (activity != null) {
      HostActivity hostActivity = presenter.getFragment().getActivity();
      Aweme aweme;
      if (hostActivity != null) {
        aweme = HomePageDataStore.forActivity(hostActivity).aweme;
      } else {
        aweme = null;
      } 
      SmartRoute route = SmartRouter.buildRoute(activity, "//search");
      route.withParam("keyword", keyword);
      String aid;
      if (aweme == null || (aid = aweme.getAid()) == null)
        aid = "";
      route.withParam("group_id", aid);
      route.withParam("in_single_stack", true);
      route.withParam("search_from", "time_sensitive_bubble");
      route.withParam("enter_from", presenter.getFragment().getEnterFrom());
      route.withParam("enter_method", "time_sensitive_bubble");
      route.withParam("is_from_video", 1);
      // Unlike the icon path, this value comes from a static lookup on the activity rather than
      // from the presenter.
      if (FeatureFlagHolder12.flag.isEnabled())
        route.withParam("is_enter_graphic_detail", SearchEntrancePresenter.getEnterGraphicDetail(activity)); 
      route.withParam("search_type", "general");
      route.withParam("back_flag", 1);
      route.withParam("is_feed_liked", aweme != null ? aweme.isLike() : false);
      route.withParam("is_feed_collected", aweme != null ? AwemeExtKt.isCollected(aweme) : false);
      route.withParam("is_feed_comment_clicked", aweme != null ? AwemeBizExtKt.isCommentClicked(aweme) : false);
      route.withParam("is_feed_forward_clicked", aweme != null ? AwemeBizExtKt.isForwardClicked(aweme) : false);
      route.withParam("caption_rating", captionRating);
      route.withParam("preClickImprId", preClickImprId);
      route.withParam("penetrate_info", penetrateInfo);
      route.open();
    } 
    return Unit.INSTANCE;
  }
  @Override
  public final Object invoke(Object object, Object object2, Object object3, Object object4, Object object5) {
    // kind selects the presenter type, so a kind that doesn't match the presenter given to the
    // constructor makes the cast in the chosen method throw.
    switch (kind) {
      case 0:
        return invokeSearch(this, object, object2, object3, object4, object5);
      case 1:
        return invokeSearchEntrance(this, object, object2, object3, object4, object5);
      default:
        return null;
    }
  }
  /**
   * Passes 5 to the base class, which matches the five arguments that invoke takes.
   */
  public SearchRouteAction(SearchIconPresenter presenter, int n) {
    super(5);
    kind = n;
    target = presenter;
  }
  public SearchRouteAction(SearchEntrancePresenter presenter, int n) {
    super(5);
    kind = n;
    target = presenter;
  }
  public final int kind;
  public Object target;
  }
