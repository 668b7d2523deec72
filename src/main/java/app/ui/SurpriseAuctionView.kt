/*
 * Shows a surprise-set auction card by overriding hooks of UsBidCardView2. It decides which of two
 * bid buttons acts as the bid button, builds a stock progress bar and a countdown label, and
 * removes strikethrough from the buttons in max-bid mode. updatePrice and setMaxbidStatus record
 * auctionStatus and maxBidMode before calling the base, so getBidButton sees the current state
 * whenever it is asked. updateMaxbidPrefix binds the label, the button texts and the progress bar
 * from the popup card's auction data.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionText
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS625S0100000_29
import webcast.data.oec_msg.CarouselCfg

class SurpriseAuctionView constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) :
    UsBidCardView2(context, attr, defStyleAttr), CustomButtonCallback {

    /**
     * Created on the first setDblLineProgBar call and reused afterwards; its container is cleared
     * and refilled on each call.
     */
    var dblLineProgBar: StockBarHolder? = null
    var customButtonAction: ((Boolean) -> Unit)? = null
    var auctionStatus: Int? = null
    var maxBidMode: Boolean = false

    /**
     * Gets a debounced click listener as soon as it is found; setCustomButtonAction sets one again
     * after storing the callback.
     */
    val customButton: TuxButton? = findViewById<TuxButton?>(R.id.g6r).apply {
        ViewUtils.setDebouncedClickListener(
            CustomButtonClickListener(this@SurpriseAuctionView),
            this)
    }

    val secondaryBidButton: TuxButton? = findViewById<TuxButton?>(R.id.g6s)
    val primaryBidButton: TuxButton? = findViewById(R.id.g6w)
    val labelController: AuctionLabelCountdownController?
    var customShowPending: Boolean = true

    init {
        // Wraps the R.id.xlz group, which holds the auction label and its countdown.
        labelController = AuctionLabelCountdownController(findViewById<ViewGroup>(R.id.xlz))
    }

    private fun setDblLineProgBar(vo: UsPopupCardVO) {
        val rootView = this.findViewById<FrameLayout>(R.id.w3x)
        // The holder and its style are set only once; later calls reuse them.
        if (dblLineProgBar == null) {
            this.dblLineProgBar = StockBarHolder(rootView)
            this.dblLineProgBar?.let{
                it.stockBarHelper?.setStyle(ProgressBarStyle(R.attr.a0u, 71))
            }
        }
        
        // Without auction data the previous bar is left untouched.
        vo.getAuctionData()?.let{auctionData->
            this.dblLineProgBar?.let {
                ViewVisibility.setVisibility(0,it.container)
                // Old views are removed before the new bar is added, so repeated updates do not
                // stack bars.
                ViewUtils.clearViews(it.container)
                val bar = SimpleProgressView(it.styleRes, it.context)
                var rs = auctionData.surpriseSetData?.remainingStock
                var ts = auctionData.surpriseSetData?.totalStock
                // Stays -1 when the stock ratio cannot be shown.
                var progress = -1.0f
                // For example remainingStock 3 and totalStock 10 show "3/10" with progress 0.3,
                // while 15 of 10 is clamped to 1.
                if(rs != null && ts != null) {
                    bar.playName = auctionData.surpriseSetData?.playName.orEmpty()
                    bar.stockText = "${rs}/${ts}"
                    bar.titleView.text = bar.playName
                    bar.subtitleView.text = bar.stockText
                    if(ts.toLong() > 0L) {
                        try {
                            ViewVisibility.setVisibility(0, bar.progressBar)
                            progress = MathUtils.clamp(rs.toFloat()/ts.toFloat(), 0f, 1f)
                        }catch (e: Exception){
                            ViewHider.hide(bar.progressBar)
                        }
                    } else {
                        // A total stock of zero or less hides the bar to avoid dividing by it.
                        ViewHider.hide(bar.progressBar)
                    }
                    bar.progress = progress
                    bar.requestLayout()
                } else {
                    // When either stock value is missing, no title or stock text is set and
                    // progress is -1.
                    bar.progress = -1.0f
                    bar.requestLayout()
                }
                // The new bar replaces the holder's helper, so the next call's clearViews removes
                // it.
                it.stockBarHelper = bar
                (it.container as ViewGroup).addView(it.stockBarHelper)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bz4
    }

    override fun setCustomButtonAction(callback: (isManual: Boolean) -> Unit) {
        this.customButtonAction = callback
        ViewUtils.setDebouncedClickListener(CustomButtonClickListener(this), customButton)
    }

    override fun checkEnabled(integer: Int?): Boolean {
        return AuctionPriceUtils.isEnabledStatus(integer)
    }

    override fun resetBidButton() {
        super.resetBidButton()
        // The red inactive style goes to whichever button getBidButton currently picks.
        setRedDisActiveBtn(getBidButton())
    }

    override fun updateMaxbidPrefix(vo: UsPopupCardVO, fakeMaxbidPriceEnable: Boolean) {
        // The base is always called with false, whatever fakeMaxbidPriceEnable is.
        super.updateMaxbidPrefix(vo, false)
        this.labelController?.apply {
            this.applyBackground(vo.getAuctionData()?.surpriseSetData?.auctionLabel?.color?.value)
        }
        this.labelController?.apply {
            this.bindLabel(AuctionLabelData(vo.getAuctionData()?.surpriseSetData?.auctionLabel?.defaultText, vo.getAuctionData()?.surpriseSetData?.auctionIconLight?.url))
        }
        // The label holder is handed to the base so extended add time shows in the label.
        setExtendedAddTimeHelper(labelController?.labelHolder)
        setCountDownUpdateCallback(AwS625S0100000_29(this, 112))
        customButton?.setText(vo.getAuctionData()?.bidPanel?.customizeBidBtnText)
        AuctionPriceUtils.bindButtons(
            secondaryBidButton, primaryBidButton,
            vo.getAuctionData()?.bidPanel?.bidBtnTextMap, vo.getAuctionData()?.bidPanel?.bidBtnTextType,
            vo.getAuctionData()?.nextBidPrice
        )
        setDblLineProgBar(vo)
    }

    override fun updatePrice(r: UsAuctionModel?, keepCustomize: Boolean?) {
        // Stored before the base call so getBidButton and the overrides the base may call see the
        // new status and mode.
        auctionStatus = r?.auctionStatus
        maxBidMode = r?.isCustomizeBidPrice ?: false
        super.updatePrice(r, keepCustomize)
        // In max-bid mode the buttons are not rebound; only their strikethrough is removed.
        if (maxBidMode) {
            ButtonStyleUtils.removeStrikeThrough(customButton)
            ButtonStyleUtils.removeStrikeThrough(secondaryBidButton)
        } else {
            AuctionPriceUtils.bindButtons(secondaryBidButton, primaryBidButton, bidBtnTextMap,
                r?.bidBtnTextType, r?.nextBidPrice)
            AuctionPriceUtils.updateButtons(
                this, r?.auctionStatus,
                primaryBidButton, customButton, secondaryBidButton
            )
            // A disabled status resets the bid button; an enabled one fires the "custom" show
            // callback once, as customShowPending is cleared.
            if (!AuctionPriceUtils.isEnabledStatus(r?.auctionStatus)) {
                resetBidButton()
            } else if (customShowPending) {
                customShowPending = false
                buttonShowCallback?.invoke("custom")
            }
        }
    }

    override fun getBidButton(): TuxButton? {
        // Only status 10 outside max-bid mode picks the secondary button; a null status, any other
        // status or max-bid mode picks the primary one.
        return if (maxBidMode || auctionStatus == null || (auctionStatus!! != 10)) primaryBidButton else secondaryBidButton
    }

    override fun getCustomButton(): TuxButton? {
        return customButton
    }

    override fun updateBidCardView(
        winnerInfo: AuctionWinnerInfo?,
        aMap: Map<String, AuctionText>?,
        isComingAd: Boolean,
        msgType: Int,
        imgScaleCenter: Int,
        imgPriceInfo: UsPriceInfoWithCurrency?,
        useStrikeThrough: Boolean,
        carouselCfg: CarouselCfg
    ) {
        super.updateBidCardView(
            winnerInfo, aMap, isComingAd, msgType, imgScaleCenter, imgPriceInfo, useStrikeThrough,
            carouselCfg
        )
        // Applied after the base update so the price size is set on the winner info the base has
        // just bound.
        AuctionPriceUtils.applyPriceSize(getWinnerInfoWithPriceController())
    }

    override fun setMaxbidStatus(r: UsAuctionModel) {
        // Set before the base call so the base sees max-bid mode when it asks for the bid button.
        maxBidMode = true
        super.setMaxbidStatus(r)
        ButtonStyleUtils.removeStrikeThrough(customButton)
        ButtonStyleUtils.removeStrikeThrough(secondaryBidButton)
        ButtonStyleUtils.removeStrikeThrough(primaryBidButton)
    }
}
