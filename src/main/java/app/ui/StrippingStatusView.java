/*
 * FrameLayout that inflates its own layout and keeps three ViewStubs for the prepare, stripping
 * and result displays. The views, texts, state and holder fields stay null after construction
 * until code outside the constructor assigns them.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class StrippingStatusView extends FrameLayout {
   public final Context context;
   public final ViewStub prepareStub;
   public final ViewStub stripingStub;
   public final ViewStub resultStub;
   public View prepareView;
   public View stripingView;
   public View resultView;
   public TuxTextView prepareText;
   public TuxTextView stripingText;
   public TuxTextView progressText;
   public TuxTextView titleText;
   public StrippingState stateListener;
   public StrippingStatusHolder stripState;

   public StrippingStatusView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.context = context;
      // Passing attachToRoot as true adds the inflated layout as a child of this view, so the
      // lookups below find the stubs. None of the stubs is inflated here.
      View root = ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.i64, this, true);
      this.prepareStub = (ViewStub) root.findViewById(R.id.vs_prepare_status);
      this.stripingStub = (ViewStub) root.findViewById(R.id.vs_striping_status);
      this.resultStub = (ViewStub) root.findViewById(R.id.vs_result_status);
      View line = root.findViewById(R.id.v_line);
      // The divider's background is built from a GradientDrawableBuilder whose colour is set by
      // theme attribute and built with this view's context.
      GradientDrawableBuilder builder = new GradientDrawableBuilder();
      builder.colorAttr = R.attr.e2;
      line.setBackground(builder.build(context));
   }
}
