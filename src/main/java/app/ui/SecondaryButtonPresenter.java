/*
 * Styles a TuxButton for a secondary action. The constructor fixes the variant, the font and
 * middle ellipsizing, and the style handler is either a color-only default or one that also
 * applies a radius taken from the supplied spacing provider.
 */
package app.ui;

import android.text.TextUtils;

public final class SecondaryButtonPresenter extends StyledComponent {
   public Integer lastValue;
   public final TuxButton button;

   public SecondaryButtonPresenter(TuxButton button) {
      super(button);
      this.button = button;
      button.setButtonVariant(-1);
      button.setTuxFont(72);
      button.setEllipsize(TextUtils.TruncateAt.MIDDLE);
   }

   @Override
   public final PriceBinder2 createDefaultStyleHandler() {
      return new SecondaryButtonStyle();
   }

   @Override
   public final PriceBinder2 createStyleHandler(Object data) {
      // The data must be a FloatProvider3, or the cast throws ClassCastException.
      FloatProvider3 provider = (FloatProvider3) data;
      return new SecondaryButtonBackground(provider);
   }
}
