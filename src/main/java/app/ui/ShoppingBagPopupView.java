/*
 * Popup card view for a live shopping bag: a header with avatar and title, a row of products, a
 * close icon and a see-all button styled from the first product's buy-button settings. The
 * constructor inflates the layout, installs a ShoppingBagProductInfoWidget over the product list
 * container and draws the close icon. bindCard then sets background, padding and click handlers
 * and calls bindShoppingBag, which fills products, avatar and title from popupCard; bindData swaps
 * popupCard and rebinds. Child views are found by id on first use and cached in the public fields,
 * which the setters can overwrite.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.BuyButtonProperty;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.GetMoreActionResp;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PinCardBuyButton;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.ShoppingBagList;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShoppingBagPopupView extends BasePopCardView2 {
  /**
   * Cached child views, filled on the first getter call; null until then or after a setter stores
   * null.
   */
  public StyledButton btnSeeAll;
  public LinearLayout productList;
  public TuxIconView iconClose;
  public ConstraintLayout topArea;
  public SmartImageView avatar;
  public TuxTextView title;
  public final ShoppingBagDecorHelper decorHelper = new ShoppingBagDecorHelper();

  // Passes the horizontal distance between the product list and the see-all button to the product controller.
  @Override
  public final void updateView() {
    ProductViewController productInfo;
    productInfo = getProductViewController();
    // Nothing happens when no controller is installed or it is hidden, for example after
    // bindShoppingBag found no shopping bag list.
    if (productInfo != null && productInfo.isVisible()) {
      boolean isRtl = RtlUtils6.isRtl();
      // In LTR the distance is between left edges, in RTL between right edges; e.g. list left 16
      // and button left 280 give 264, and abs keeps the result non-negative whichever edge comes
      // first.
      int width = isRtl ? Math.abs(getEcommerceliveShoppingBagProductListFromXml().getRight() - getEcommerceliveBtnSeeAllFromXml().getRight()) : Math.abs(getEcommerceliveBtnSeeAllFromXml().getLeft() - getEcommerceliveShoppingBagProductListFromXml().getLeft());
      ShoppingBagProductInfoWidget productInfo2;
      productInfo2 = getProductViewController();
      if (productInfo2 != null) {
        productInfo2.updateColumnCount(width);
      }
    }
  }


  public ShoppingBagPopupView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
    ShoppingBagProductInfoWidget productInfo;
    // The inflater is cloned onto a theme wrapper so the inflated views get R.style.aax applied on
    // top of the context's theme.
    ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, R.style.aax);
    // Inflation must come before every FromXml getter below, because those getters find the
    // children with findViewById on this view.
    ViewUtils5.inflate(R.layout.bz0, ViewUtils5.layoutInflaterOf(context).cloneInContext(contextWrapper), this);
    getEcommerceliveBtnSeeAllFromXml().setTuxFont(72);
    // The widget wraps the inflated list container and takes ShoppingBagCardStyle sizes;
    // registering it as controller is what lets updateView and bindShoppingBag reach it.
    productInfo = new ShoppingBagProductInfoWidget(getEcommerceliveShoppingBagProductListFromXml());
    productInfo.setDisplayConfig(new ShoppingBagCardStyle());
    setProductViewController(productInfo);
    // Close control: a 16 dp tinted icon layered with a 24 dp background whose 200 dp corner
    // radius is far larger than half its size.
    IconDrawableBuilder closeIconBuilder = new IconDrawableBuilder();
    closeIconBuilder.width = DimensionUtils.dpToPx(16);
    closeIconBuilder.height = DimensionUtils.dpToPx(16);
    closeIconBuilder.iconRes = R.raw.icon_x_mark_small;
    closeIconBuilder.tintColorAttr = R.attr.a0u;
    TuxIconDrawable closeIcon = closeIconBuilder.build(context);
    GradientDrawableBuilder closeBgBuilder = new GradientDrawableBuilder();
    closeBgBuilder.width = DimensionUtils.dpToPx(24);
    closeBgBuilder.height = DimensionUtils.dpToPx(24);
    closeBgBuilder.colorAttr = R.attr.zc;
    closeBgBuilder.cornerRadius = DimensionUtils.dpToPxF(200);
    LayerDrawable closeIconWithBg = RtlUtils3.layerOf(closeIcon, closeBgBuilder.build(context));
    TuxIconView closeView = getEcommerceliveIconCloseFromXml();
    if (closeView != null) {
      closeView.setImageDrawable(closeIconWithBg);
    }
  }

  @Override
  public final void onMoreAction(GetMoreActionResp response, Function0<Unit> callback) {
  }

  @Override
  public final void bindData(final UsPopupCardVO card, String id, Map<String, ? extends Object> extra) {
    // Replaces the card only when a non-null one is passed; a null card makes the call do
    // nothing.
    UsPopupCardVO usPopupCardVO = card;
    if (usPopupCardVO == null) {
      return;
    } else {
      // Stored first because bindShoppingBag reads popupCard instead of taking the card as an
      // argument.
      popupCard = card;
      bindShoppingBag();
      return;
    }
  }

  @Override
  public final void bindCard(final UsPopupCardVO card, EventHelper3 eventHelper, final Function2<? super Boolean, ? super String, Unit> onClose, final boolean showHeader, boolean showShopButton, int source) {
    // The superclass call runs first; bindShoppingBag further down reads popupCard, eventHelper,
    // sourcePage and enterMethod from inherited fields.
    super.bindCard(card, eventHelper, onClose, showHeader, showShopButton, source);
    GradientDrawableBuilder background = new GradientDrawableBuilder();
    decorHelper.getClass();
    // Corner radius here, and start and bottom padding below, come from new AnimSpecD instances;
    // top and end padding are zero.
    background.cornerRadius = new AnimSpecD().radius;
    background.colorAttr = R.attr.e5;
    setBackground(background.build(getContext()));
    decorHelper.getClass();
    int paddingStart = new AnimSpecD().padding;
    decorHelper.getClass();
    setPaddingRelative(paddingStart, 0, 0, new AnimSpecD().padding);
    TuxIconView closeView = getEcommerceliveIconCloseFromXml();
    // The close icon forwards to onClose; the top area, the see-all button and the card itself
    // each get a PopCardClickListener bound to this view, told apart by the second argument.
    ViewUtils5.setClickListener(new PopCardClickListener(onClose, 4, 42), closeView);
    ConstraintLayout topAreaView = getEcommerceliveShoppingBagTopAreaFromXml();
    ViewUtils5.setClickListener(new PopCardClickListener(this, 5, 42, 42), topAreaView);
    StyledButton seeAllView = getEcommerceliveBtnSeeAllFromXml();
    ViewUtils5.setClickListener(new PopCardClickListener(this, 6, 42, 42), seeAllView);
    ViewUtils5.setClickListener(new PopCardClickListener(this, 7, 42, 42), this);
    bindShoppingBag();
    // Without showShopButton the see-all button keeps its current text, colors and background.
    if (showShopButton) {
      ShoppingBagList shoppingBagList;
      List<Product> productList;
      Product product;
      PinCardBuyButton pinCardBuyButton;
      UsPopupCardVO currentCard = popupCard;
      Integer buyButtonType = null;
      // The buy-button type comes from the first product's pinCardBuyButton; a null card, bag
      // list, product list, first product or button leaves it null, and getBuyButtonProperty
      // receives null.
      if (currentCard != null && (shoppingBagList = currentCard.getShoppingBagList()) != null && (productList = shoppingBagList.productList) != null && (product = ListUtils.firstOrNull(productList)) != null && (pinCardBuyButton = product.pinCardBuyButton) != null) {
        buyButtonType = pinCardBuyButton.getBuyButtonType();
      }
      UsPopupCardVO.Companion.getClass();
      BuyButtonProperty property = UsPopupCardFactory.getBuyButtonProperty(buyButtonType);
      StyledButton seeAllButton = getEcommerceliveBtnSeeAllFromXml();
      if (seeAllButton != null) {
        seeAllButton.setText(property.getDisplayText());
        // A dark-mode color is used only in dark mode and only when non-empty; e.g. dark mode with
        // an empty dark text color falls back to getDisplayTextColor.
        seeAllButton.setTextColor(ColorProtector.parseColor(ThemeUtils.isDarkMode(getContext()) && Text.isNotEmpty(property.getDisplayTextColorDarkMode()) ? property.getDisplayTextColorDarkMode() : property.getDisplayTextColor()));
        int backgroundColor = ColorProtector.parseColor(ThemeUtils.isDarkMode(getContext()) && Text.isNotEmpty(property.getBackgroundColorDarkMode()) ? property.getBackgroundColorDarkMode() : property.getBackgroundColor());
        GradientDrawableBuilder buttonBackground = new GradientDrawableBuilder();
        // The button background is rebuilt with 8 dp corners and the chosen color, replacing the
        // one it had.
        buttonBackground.cornerRadius = DimensionUtils.dpToPxF(8);
        buttonBackground.defaultColor = backgroundColor;
        seeAllButton.setBackground(buttonBackground.build(getContext()));
      }
    }
  }

  /**
   * Fills the product widget, avatar and title from popupCard's shopping bag list; when popupCard
   * or its list is null it only hides the product controller, and avatar and title are still set
   * when no controller exists.
   */
  public final void bindShoppingBag() {
    UsPopupCardVO it = popupCard;
    if (it != null) {
      ShoppingBagList shoppingBagList = it.getShoppingBagList();
      if (shoppingBagList != null) {
        final ShoppingBagList shoppingBag = shoppingBagList;
        ShoppingBagProductInfoWidget productInfo = getProductViewController();
        if (productInfo != null) {
          List<Product> list = shoppingBag.productList;
          // A null product list becomes NoItemsList.INSTANCE; a new info object is built on each
          // call and assigned before refreshProducts is called.
          productInfo.productData = new UsShoppingBagProductInfo(list == null ? NoItemsList.INSTANCE : list, shoppingBag.productNum, eventHelper, sourcePage, enterMethod, ImageScene.LIVE_SHOPPING_BAG_LIST_CARD_PRODUCTS);
          productInfo.refreshProducts();
        }
        String avatarUrl = shoppingBag.avatarUrl;
        // The avatar URL is passed to ImageOptimizer with its image scene before the load request
        // is built from the same URL.
        ImageOptimizer.optimize(ImageOptimizer.INSTANCE, avatarUrl, ImageScene.LIVE_SHOPPING_BAG_LIST_CARD_AVATAR);
        ImageLoader11.INSTANCE.getClass();
        ImageLoadRequest request = ImageLoader11.load(avatarUrl);
        ImageRequestBuilder3 builder = new ImageRequestBuilder3();
        // The enabled builder feeds CircleOptions2, the processor attached to the avatar request
        // that ViewUtils5.loadImage then sends to the avatar view.
        builder.enabled = true;
        request.processor = new CircleOptions2(builder);
        request.target = getEcommerceliveShoppingBagAvatarFromXml();
        ViewUtils5.loadImage(request);
        getEcommerceliveShoppingBagTitleFromXml().setText(shoppingBag.title);
        return;
      }
    }
    ProductViewController productInfo = getProductViewController();
    if (productInfo != null) {
      productInfo.setVisible(false);
    }
  }

  /**
   * Each FromXml getter looks its view up by id on the first call, casts it and caches it; a null
   * lookup is not cached, so the next call searches again, and a view of another type throws
   * ClassCastException.
   */
  public final StyledButton getEcommerceliveBtnSeeAllFromXml() {
    View view = btnSeeAll;
    if (view == null) {
      view = findViewById(R.id.g6v);
      btnSeeAll = (StyledButton) view;
    }
    return (StyledButton) view;
  }

  public final TuxIconView getEcommerceliveIconCloseFromXml() {
    View view = iconClose;
    if (view == null) {
      view = findViewById(R.id.g7h);
      iconClose = (TuxIconView) view;
    }
    return (TuxIconView) view;
  }

  public final SmartImageView getEcommerceliveShoppingBagAvatarFromXml() {
    View view = avatar;
    if (view == null) {
      view = findViewById(R.id.g97);
      avatar = (SmartImageView) view;
    }
    return (SmartImageView) view;
  }

  public final LinearLayout getEcommerceliveShoppingBagProductListFromXml() {
    View view = productList;
    if (view == null) {
      view = findViewById(R.id.g99);
      productList = (LinearLayout) view;
    }
    return (LinearLayout) view;
  }

  public final TuxTextView getEcommerceliveShoppingBagTitleFromXml() {
    View view = title;
    if (view == null) {
      view = findViewById(R.id.g9c);
      title = (TuxTextView) view;
    }
    return (TuxTextView) view;
  }

  public final ConstraintLayout getEcommerceliveShoppingBagTopAreaFromXml() {
    View view = topArea;
    if (view == null) {
      view = findViewById(R.id.g9d);
      topArea = (ConstraintLayout) view;
    }
    return (ConstraintLayout) view;
  }

  /**
   * Setters replace the cached view; storing null makes the matching getter search by id again.
   */
  public final void setEcommerceliveBtnSeeAllFromXml(StyledButton view) {
    btnSeeAll = view;
  }

  public final void setEcommerceliveIconCloseFromXml(TuxIconView view) {
    iconClose = view;
  }

  public final void setEcommerceliveShoppingBagAvatarFromXml(SmartImageView view) {
    avatar = view;
  }

  public final void setEcommerceliveShoppingBagProductListFromXml(LinearLayout view) {
    productList = view;
  }

  public final void setEcommerceliveShoppingBagTitleFromXml(TuxTextView view) {
    title = view;
  }

  public final void setEcommerceliveShoppingBagTopAreaFromXml(ConstraintLayout view) {
    topArea = view;
  }
}
