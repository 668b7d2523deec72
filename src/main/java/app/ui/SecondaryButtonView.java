/*
 * A secondary action button component. The constructor inflates the layout, finds the button
 * through the root and binds the first model, and bind lets the host rebind the same view to new
 * ButtonModel data. Binding sets the size, padding, an optional themed background, the start icon
 * and the text. It also marks the click status as positive, then installs or clears the click
 * handler depending on whether the model has one.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.feed.platform.cell.IComponentStatus;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SecondaryButtonView extends ConstraintLayout implements Component4<ButtonModel> {
   public final TuxButton button;
   public final View root;

   public SecondaryButtonView(Context context, ButtonModel model, ComponentSpec3<ButtonModel> spec) {
      super(context, null);
      this.root = ViewUtils5.inflate(ViewUtils5.layoutInflater(context), R.layout.i1a, (ViewGroup)this, true);
      this.button = (TuxButton)this.root.findViewById(R.id.tc_);
      this.root.setId(R.id.tcc);
      this.bindView(model, spec);
   }

   public final void bindView(ButtonModel model, ComponentSpec3<ButtonModel> spec) {
      // -2 is WRAP_CONTENT, so the width follows the content while the height is fixed at 28dp.
      ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-2, DimensionUtils2.px(DpConverter2.dp(28)));
      ViewUtils5.setLayoutParams(this.root, layoutParams);
      RtlUtils4.setPaddingRtl(this.root, 0, 0, 0, DimensionUtils2.px(DpConverter2.dp(8)), false, 16);
      // When the gate is off, the background is not touched, so a background set by an earlier
      // bind stays.
      if (FeatureGate61.isEnabled()) {
         View background = this.root;
         GradientDrawableBuilder builder = new GradientDrawableBuilder();
         builder.colorAttr = R.attr.yo;
         builder.cornerRadius = DpConverter2.dp(200);
         background.setBackground(builder.build(this.root.getContext()));
      }

      this.button.setButtonStartIcon(model.iconSpec.icon);
      this.button.setText(model.text);
      ServiceManager.get().getService(IComponentStatus.class).setComponentClickStatusExperimental(this.root, ComponentClickStatus.POSITIVE);
      Function1<View, Unit> onClick = model.onClick;
      // With no onClick, the listener is cleared, so rebinding to a model without an action
      // removes a handler left by the previous model. The theme binding runs only when a handler
      // is installed.
      if (onClick != null) {
         ViewUtils5.setClickListener(new ClickListener2(spec, "scm_tag", onClick), this.root);
         ViewBinder9.bind(this.root, (ThemeConfig2)ComponentRegistry10.primaryConfigLazy.getValue());
      } else {
         ViewUtils5.setClickListener(null, this.root);
      }

   }

   @Override
   public final void bind(ComponentSpec3 spec, ComponentModel model) {
      // Casts the model to ButtonModel, so any other model type throws ClassCastException.
      this.bindView((ButtonModel)model, spec);
   }
}
