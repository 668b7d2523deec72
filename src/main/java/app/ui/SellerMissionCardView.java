/*
 * Shows a task card from a GoLiveCard with a title, content, a button and a close icon, and
 * listens for two bus events. The constructor inflates a themed layout, wires the close icon and
 * registers one payload under both event names; unbind removes it from both. setGoLiveCard fills
 * the texts and wires the content area and, when the card has a button schema, the button.
 * getContentShowParams parses daInfo into a string map.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.GoLiveCard;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.Map;

import app.ecommerce.clicks.AnchorClickListener;
import app.ecommerce.clicks.ClickDispatchListener2;

public final class SellerMissionCardView extends BaseLiveCardView {

    public GoLiveCard goLiveCard$delegate;

    public TuxTextView goLiveTitle$delegate;

    public TuxTextView goLiveContent$delegate;

    public TuxTextView goLiveButton$delegate;

    public ConstraintLayout goLiveContentContainer$delegate;

    public TuxIconView iconClose$delegate;

    /**
     * Field initializers run before the constructor body, so this single payload exists before it
     * is registered. Unbind removes the same object, and its timestamp is taken at construction.
     */
    public final BridgeEventPayload eventPayload = new BridgeEventPayload(
            "SellerTaskPopup",
            System.currentTimeMillis(),
            new SellerMissionEventListener(this),
            null);

    /**
     * Registration happens only here, and only unbind undoes it, so a view that is never unbound
     * stays registered under both names.
     */
    public SellerMissionCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Context themedCtx = new ContextThemeWrapper(context, R.style.y6);
        UiUtils.inflate(R.layout.bws, UiUtils.getLayoutInflater(themedCtx), this);
        setBackground(DrawableUtils2.getDrawable(themedCtx, R.drawable.bn0));

        // 关闭按钮点击
        TuxIconView closeIcon = getEcommerceliveIconCloseFromXml();
        if (closeIcon != null) {
            // Passes 38, where GoLiveCardView passes 39 for its close icon.
            UiUtils.setThrottledClickListener(new ClickDispatchListener2(this, 38), closeIcon);
        }

        // 注册 EventBus
        EventBus13.register(this.eventPayload, "seller_mission_card_update");
        EventBus13.register(this.eventPayload, "seller_mission_card_finish_reward");
    }

    /**
     * The getters use the same lazy lookup as GoLiveCardView: a found view is cached, and the
     * lookup is repeated while the result is null.
     */
    public final TuxTextView getEcommerceliveGoLiveButtonFromXml() {
        if (this.goLiveButton$delegate == null)
            this.goLiveButton$delegate = findViewById(R.id.g7c);
        return this.goLiveButton$delegate;
    }

    public final ConstraintLayout getEcommerceliveGoLiveContentContainerFromXml() {
        if (this.goLiveContentContainer$delegate == null)
            this.goLiveContentContainer$delegate = findViewById(R.id.g7e);
        return this.goLiveContentContainer$delegate;
    }

    public final TuxTextView getEcommerceliveGoLiveContentFromXml() {
        if (this.goLiveContent$delegate == null)
            this.goLiveContent$delegate = findViewById(R.id.g7d);
        return this.goLiveContent$delegate;
    }

    public final TuxTextView getEcommerceliveGoLiveTitleFromXml() {
        if (this.goLiveTitle$delegate == null)
            this.goLiveTitle$delegate = findViewById(R.id.g7f);
        return this.goLiveTitle$delegate;
    }

    public final TuxIconView getEcommerceliveIconCloseFromXml() {
        if (this.iconClose$delegate == null)
            this.iconClose$delegate = findViewById(R.id.g7h);
        return this.iconClose$delegate;
    }

    public final void setEcommerceliveGoLiveButtonFromXml(TuxTextView v) {
        this.goLiveButton$delegate = v;
    }

    public final void setEcommerceliveGoLiveContentContainerFromXml(ConstraintLayout v) {
        this.goLiveContentContainer$delegate = v;
    }

    public final void setEcommerceliveGoLiveContentFromXml(TuxTextView v) {
        this.goLiveContent$delegate = v;
    }

    public final void setEcommerceliveGoLiveTitleFromXml(TuxTextView v) {
        this.goLiveTitle$delegate = v;
    }

    public final void setEcommerceliveIconCloseFromXml(TuxIconView v) {
        this.iconClose$delegate = v;
    }

    /**
     * Needs a non-null card: btnSchema is read without a check. Each text is set only if its view
     * is found.
     */
    public final void setGoLiveCard(GoLiveCard card) {
        this.goLiveCard$delegate = card;
        TextView title = getEcommerceliveGoLiveTitleFromXml();
        if (title != null) title.setText(card.title);
        TextView content = getEcommerceliveGoLiveContentFromXml();
        if (content != null) content.setText(card.content);
        // Fetched again as a TuxTextView because setMinTextSize is called on that type, setting a
        // minimum of 12f.
        TuxTextView contentView = getEcommerceliveGoLiveContentFromXml();
        if (contentView != null) contentView.setMinTextSize(12.0f);
        TextView btn = getEcommerceliveGoLiveButtonFromXml();
        if (btn != null) btn.setText(card.buttonText);

        ConstraintLayout containerView = getEcommerceliveGoLiveContentContainerFromXml();
        if (containerView != null) {
            // Content clicks use code 10 and button clicks use 11; GoLiveCardView uses 12 for its
            // content area.
            UiUtils.setThrottledClickListener(new AnchorClickListener(this, card, 10), containerView);
        }
        // The button gets a listener only when btnSchema is non-empty. With an empty schema the
        // button shows its text, but no listener is added here, and one wired for an earlier card
        // stays in place.
        if (StringParser.isNotEmpty(card.btnSchema)) {
            TuxTextView btnView = getEcommerceliveGoLiveButtonFromXml();
            if (btnView != null) {
                UiUtils.setThrottledClickListener(new AnchorClickListener(this, card, 11), btnView);
            }
        }
    }

    @Override
    public final void bind(ProductWrapper productWrapper, long l, GoLiveCard goLiveCard, Integer num) {
        if (goLiveCard != null) {
            setGoLiveCard(goLiveCard);
        }
    }

    @Override
    public final void unbind() {
        // Removes the same payload object under both names it was registered with in the
        // constructor.
        EventBus13.unregister(this.eventPayload, "seller_mission_card_update");
        EventBus13.unregister(this.eventPayload, "seller_mission_card_finish_reward");
    }

    @Override
    public Map<String, String> getContentShowParams() {
        Map<String, String> result;
        try {
            GoLiveCard card = this.goLiveCard$delegate;
            String daInfo;
            if (card == null || (daInfo = card.daInfo) == null) {
                result = MapUtilsKt.emptyMap();
                return result;
            }
            result = (HashMap<String, String>) JsonParser2.getInstance().fromJson(daInfo, new SellerShowParamsTypeToken().getType());
            if (result == null) {
                result = MapUtilsKt.emptyMap();
                return result;
            }
        } catch (Exception e) {
            return MapUtilsKt.emptyMap();
        }
        return result;
    }

}
