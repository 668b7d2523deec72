/*
 * Route interceptor that sets up performance tracking for Spark pages. matchInterceptRules checks
 * a URL's route against the tracking settings. handleSparkContext wires the lifecycle tracker and
 * the page reporter onto a page's context, plus the template tracker for preloaded pages.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.RouteIntent;

import kotlin.Unit;

public final class SparkPreloadInterceptor extends SparkInterceptor {
  public static final SparkPreloadInterceptor INSTANCE = new SparkPreloadInterceptor();

  @Override
  public final void handleSparkContext(SparkContext context, String url) {
    super.handleSparkContext(context, url);
    try {
      // The template tracker is added for any preloaded page, even one that has no open id.
      if (context.usePreload) {
        context.addListener(new PreloadTemplateTracker());
      }
      Uri uri = UriProtector.parse(url);
      String openId = UriParamReader.getQueryParam(uri, "ec_lynx_open_id");
      if (openId != null) {
        // A null or empty open id skips all of the remaining tracking setup.
        if (openId.length() != 0) {
          SparkLifecycleTracker lifecycleTracker = new SparkLifecycleTracker(uri, openId);
          context.addActivityCallback(lifecycleTracker);
          // When either revert check is on, the matching newer registration is skipped while the
          // activity callback is still added.
          if (!EcArchRevertSettingsHolder.shouldRevert()) {
            context.addLifecycleObserver(lifecycleTracker);
          }
          LynxPagePerfReporter perfReporter = new LynxPagePerfReporter(uri, openId, context);
          perfReporter.sparkContext.addListener(perfReporter.lifecycleListener);
          if (!(Boolean) EcArchRevertSettingsHolder.revertFlag.getValue()) {
            perfReporter.sparkContext.registerPreloadNode(PreloadNode.class, (PreloadUsageListener) perfReporter.usageListener.getValue());
          }
          Result2.constructor_impl(Unit.INSTANCE);
          return;
        }
      }
      return;
    } catch (Throwable th) {
      Result2.constructor_impl(new ResultFailure(th));
      return;
    }
  }

  @Override
  public final boolean matchInterceptRules(RouteIntent intent) {
    return matchInterceptRules(intent != null ? intent.getUrl() : null);
  }

  @Override
  public final boolean matchInterceptRules(String url) {
    // A null URL, or one that UriHelper cannot parse, is not intercepted.
    if (url != null) {
      Uri uri = UriHelper.parse(url);
      if (uri != null) {
        return EcLynxPerfTracker.isPerfTrackEnabled(uri);
      }
    }
    return false;
  }
}
