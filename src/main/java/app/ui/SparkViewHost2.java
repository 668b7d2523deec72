/*
 * Status provider that delegates to a HybridKitService taken from the host hybrid service when a
 * SparkContext is bound. Attach, content view and view creation all forward to that service, and
 * do nothing or return null while none is set, so bindSparkContext must run first. createView adds
 * a 30dp icon to a FrameLayout result, placed with fixed gravity, a 20dp end margin and a top
 * margin that clears the status bar.
 */
package app.ui;

import Y.DelayedClickListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdkapi.host.IHostHybrid;
import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.tiktok.lite.R;

public class SparkViewHost2 extends BaseStatusProvider {
  public HybridKitService hybridKitService;

  public SparkContext sparkContext;

  @Override
  public final void bindSparkContext(SparkContext sparkContext) {
    this.sparkContext = sparkContext;
    final IHostHybrid hybrid = ServiceLocator26.getService(IHostHybrid.class);
    final Object obj = hybrid != null? hybrid.getHybridKitService(): null;
    // The service is kept only when the host returns a HybridKitService; otherwise the field keeps
    // its earlier value, which is null at first.
    if (obj instanceof HybridKitService){
      this.hybridKitService = (HybridKitService)obj;
    }
  }

  @Override
  public final void onAttach(final Context context) {
    final HybridKitService hybridKitService = this.hybridKitService;
    if (hybridKitService != null) {
      hybridKitService.onAttach(context);
    }
  }

  public void initSpark(SparkContext sparkContext) {
    throw null;
  }

    @Override
    public final View getContentView() {
        HybridKitService hybridKitService = this.hybridKitService;
        return hybridKitService != null? hybridKitService.getContentView(): null;
    }

  @Override
  public final View createView(final PageRefreshable pageRefreshable) {
    final HybridKitService hybridKitService = this.hybridKitService;
    final View view = hybridKitService != null ? hybridKitService.createView(pageRefreshable) : null;
    // Only a FrameLayout gets the icon; any other view, or null, is returned unchanged.
    if (view instanceof FrameLayout) {
      final ViewGroup group = (ViewGroup) view;
      final LiveIconView liveIconView = new LiveIconView(group.getContext(), null);
      liveIconView.setIconAttr(R.attr.eh3);
      final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
              (int) DisplayUtils3.dpToPx(30.0F),
              (int) DisplayUtils3.dpToPx(30.0F)
      );
      params.gravity = 8388661;
      params.setMarginEnd((int) DisplayUtils3.dpToPx(20.0F));
      // The margin adds 20dp, the status-bar height and the window top inset; for example, 60px at
      // 3x density plus 72px plus 0px gives 132px.
      params.topMargin = (int) DisplayUtils3.dpToPx(20.0F) + DisplayUtils3.getStatusBarHeight() + InsetUtils.getTopInset(group.getContext());

        // Clicks on the icon go through a DelayedClickListener that holds this provider.
        ViewUtils5.setClick(liveIconView, new DelayedClickListener(this, 200));
        group.addView(liveIconView, params);
      return view;
    } else {
      return view;
    }
  }

}
