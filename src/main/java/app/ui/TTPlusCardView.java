/*
 * Builds a feed card that plays a video in a FrameLayout and draws price, benefit and description
 * content in a ComposeView. Reveal state lives in Boolean holders that start false;
 * CardPlayerListener flips them as playback progresses. Card data is parsed on demand from the
 * aweme's card insert status. The constructor creates the player and its view host, inflates the
 * layout, then looks up the product info of the ad-free subscription offer and starts a product
 * detail query into a LiveData.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStore;

import com.bytedance.android.livesdk.iap.IapProductDetail;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.AdFreeSubscription;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.OfferInfo;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.ProductInfo;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.SubscriptionInfo;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.SubscriptionStatusInfo;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionVM;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.feedcard.TTPlusCardData;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;
import com.ss.android.ugc.tiktok.lite.R;

public final class TTPlusCardView extends AbstractCardView {
    public final ProductInfo productInfo;
    public final FeedCardKevaHelper kevaHelper = KevaHelperProvider.get();
    public CardStateCallback stateCallback;
    public PlayerViewProvider playViewProvider;
    public PlayerControl player;
    public ViewModelStore viewModelStore;
    public Aweme aweme;
    public SubscriptionVM subscriptionVM;
    /**
     * startTimeMs is not set here; CardPlayerListener derives firstFrameCostMs from it when the
     * first frame renders.
     */
    public long startTimeMs;
    public long firstFrameTimeMs;
    public long firstFrameCostMs;
    /**
     * CardPlayerListener uses this flag to run the price reveal once; it sets the flag when
     * progress first passes the text display time.
     */
    public boolean priceAnimationStarted;
    /**
     * This defaults to false, and when it is false the listener pauses the player on its first
     * frame instead of hiding the cover.
     */
    public boolean playAllowed;
    public CardPlayerListener playerListener;
    public final MutableValueHolder<Boolean> priceShow;
    public final MutableValueHolder<Boolean> benefitShow;
    public final MutableValueHolder<Boolean> descShow;
    public final MutableValueHolder<Boolean> loading;
    public final MutableLiveData<IapProductDetail> productDetail;
    public final SmartImageView coverView;
    public final ComposeView composeView;
    /**
     * This is the spacing in ms between the staged reveal steps; the listener posts at one and two
     * times this value.
     */
    public final long animationIntervalMs;
    public final FrameLayout playerContainer;

    public final MutableValueHolder<Boolean> getCardAnimationBenefitShow() {
        return this.benefitShow;
    }

    public final MutableValueHolder<Boolean> getCardAnimationDescShow() {
        return this.descShow;
    }

    public final MutableValueHolder<Boolean> getCardAnimationPriceShow() {
        return this.priceShow;
    }

    public final MutableValueHolder<Boolean> getLoading() {
        return this.loading;
    }

    public final FeedCardKevaHelper getKevaHelper() {
        return this.kevaHelper;
    }

    // The card data travels as JSON in the aweme's card insert status.
    public final TTPlusCardData getCardData() {
        // A missing aweme, card insert info or status falls back to an empty string before
        // parsing.
        Object result;
        try {
            Aweme aweme = this.aweme;
            CardInsertInfo cardInsertInfo;
            String cardInsertStatus;
            if (aweme == null || (cardInsertInfo = aweme.getCardInsertInfo()) == null || (cardInsertStatus = cardInsertInfo.getCardInsertStatus()) == null) {
                cardInsertStatus = "";
            }
            result = (TTPlusCardData) JsonUtils.fromJson(cardInsertStatus, TTPlusCardData.class);
            ResultCompat.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultCompat.constructor_impl(result);
        }
        // Any Throwable from parsing is wrapped as a failure and turned into null here, so every
        // caller must handle a null result.
        if (ResultCompat.isFailure_impl(result)) {
            result = null;
        }
        return (TTPlusCardData) result;
    }

    public TTPlusCardView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // All four holders share one initial false, so nothing is revealed and loading is off
        // until someone sets them.
        Boolean initial = Boolean.FALSE;
        this.priceShow = ValueHolders.mutableValueOf(initial);
        this.benefitShow = ValueHolders.mutableValueOf(initial);
        this.descShow = ValueHolders.mutableValueOf(initial);
        this.loading = ValueHolders.mutableValueOf(initial);
        this.animationIntervalMs = 200L;
        this.productDetail = new MutableLiveData<>();
        PlayerOptions playerOptions = new PlayerOptions();
        playerOptions.enabled = true;
        // The player is created before the view host and the layout, so the player field is never
        // null once construction ends, unless the factory returns null.
        this.player = PlayerFactory.getInstance().createPlayer(playerOptions);
        // The host is made before playerContainer is assigned, which works only because
        // CardPlayViewHost reads that field on each call.
        this.playViewProvider = new CardPlayViewHost(this);
        // Inflation must come before the findViewById calls below, which look up children of this
        // view.
        ViewUtils.inflate(R.layout.c97, ViewUtils.getLayoutInflater(context), this);
        this.composeView = (ComposeView) findViewById(R.id.xx1);
        this.playerContainer = (FrameLayout) findViewById(R.id.xx2);
        this.coverView = (SmartImageView) findViewById(R.id.xx3);
        ComposeView composeView = this.composeView;
        // The composition strategy is set only when the ComposeView was found in the inflated
        // layout.
        if (composeView != null) {
            composeView.setViewCompositionStrategy(CompositionStrategies.DEFAULT);
        }
        AdFreeSubscription adFreeSubscription = AdFreeSubscriptionRepository.getAdFreeSubscription();
        SubscriptionStatusInfo subscriptionStatusInfo;
        SubscriptionInfo subscriptionInfo;
        OfferInfo offerInfo;
        // Each link of the subscription chain may be null; any null leaves productInfo null.
        this.productInfo = (adFreeSubscription != null && (subscriptionStatusInfo = adFreeSubscription.getSubscriptionStatusInfo()) != null && (subscriptionInfo = subscriptionStatusInfo.getSubscriptionInfo()) != null && (offerInfo = subscriptionInfo.getOfferInfo()) != null) ? offerInfo.getProductInfo() : null;
        ProductInfo productInfo = this.productInfo;
        // The merchant id is null when productInfo is null. The query is still made, with the
        // productDetail LiveData as its target.
        SubscriptionUtils.queryProductDetail(productInfo != null ? productInfo.getMerchantId() : null, this.productInfo, this.productDetail, 1);
    }
}
