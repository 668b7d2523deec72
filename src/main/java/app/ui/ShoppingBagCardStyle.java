/*
 * ProductCardStyle variant that redeclares and overrides only alpha, size, start margin and the
 * two flags, using 52 dp squares. Corner radius, end margin, paddings, elevation and title color
 * still come from the ProductCardStyle getters. ShoppingBagPopupView gives an instance to its
 * product widget.
 */
package app.ui;

public final class ShoppingBagCardStyle extends ProductCardStyle {
  public final float alpha;
  public final int width;
  public final int height;
  public final int marginStart;
  public final boolean compact;
  public final boolean dense;

  public ShoppingBagCardStyle() {
    super();
    alpha = DpConverter2.dpToPx(8);
    width = DimensionUtils.dpToPx(52);
    height = DimensionUtils.dpToPx(52);
    marginStart = 52;
    compact = false;
    dense = false;
  }

  @Override
  public final float getAlpha() {
    return alpha;
  }

  @Override
  public final int getHeight() {
    return height;
  }

  @Override
  public final int getWidth() {
    return width;
  }

  @Override
  public final int getMarginStart() {
    return marginStart;
  }

  @Override
  public final boolean isCompact() {
    return compact;
  }

  @Override
  public final boolean isDense() {
    return dense;
  }
}
