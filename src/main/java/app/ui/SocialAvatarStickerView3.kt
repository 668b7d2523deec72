/*
 * Share-panel header view that shows social avatar stickers in three image slots and wires an
 * invite button. setUp calls the parent setup and reads preferred expressions from the avatar
 * settings. It then picks stickers from the service's current sticker list and loads each into a
 * slot. Finally it adjusts the invitation views in the host fragment's layout and binds the invite
 * click. The lazy fields run their initializers on first access, and their getters cast the
 * result.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.api.service.IIMSocialAvatarService
import com.ss.android.ugc.aweme.im.sticker.api.socialavatar.SocialAvatarSettingsConfig
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R
import Y.ACListenerS43S0400000_12
import Y.AObserverS199S0100000_12
import kotlin.jvm.internal.AwS541S0100000_14
import kotlin.text.a0

class SocialAvatarStickerView3(context: ThemedContext?) : SharePanelImHeadView(context) {

    val channel = FlowFactory.create(1, 0, null, 6)

    val inviteBtnLazy = LazyFactory2.create(AwS541S0100000_14(this, 2497))

    val headerGroupLazy = LazyFactory2.create(AwS541S0100000_14(this, 2520))

    val recyclerViewLazy = LazyFactory2.create(AwS541S0100000_14(this, 2498))

    private fun getInviteBtn(): InviteButton = inviteBtnLazy.getValue() as InviteButton

    override fun inflateLayout(context: Context?) {
        View.inflate(context, R.layout.cv0, this)
    }

    override fun setUp(sp: SharePackage?, im: List<IMContact>?, fragment: Fragment, orientation: Orientation4, panelView: SharePanelView2, rePullPermission: ShareViewActions, doShare: String) {
        super.setUp(sp, im, fragment, orientation, panelView, rePullPermission, doShare)

        // Slot order is center, left, right, matching expressionStrArray, and sticker index i is
        // loaded into slot i.
        val stickerIvList: Array<SmartImageView> = arrayOf(
            findViewById(R.id.v1k),
            findViewById(R.id.v1j),
            findViewById(R.id.v1l)
        )
        val instance: IMStickerService = IMStickerApi.instance
        val settingService: IIMSocialAvatarService = instance.getApi().getImSocialAvatarService()
        val socialAvatarSettings: SocialAvatarSettingsConfig = settingService.getSocialAvatarSettings()
        // A null setting falls back to the built-in expression names.
        val centerExpression = socialAvatarSettings.shareCenterExpression ?: "hi"
        val leftExpression = socialAvatarSettings.shareLeftExpression ?: "lol"
        val rightExpression = socialAvatarSettings.shareRightExpression ?: "shocked"

        val expressionStrArray: Array<String> = arrayOf(centerExpression, leftExpression, rightExpression)
        val imSocialAvatarService: IIMSocialAvatarService = instance.getApi().getImSocialAvatarService()

        // If currentValue() or its stickers is null, no sticker image request is made.
        imSocialAvatarService.fetchSocialAvatarStickers(null, null)
            .currentValue()?.stickers?.let { allStickers ->

                val filteredStickers = allStickers.filter { sticker ->
                    val info = sticker.getSocialAvatarInfo()
                    val expression = info?.getExpression()
                    expression != null && StringUtils.isNotEmpty(expression)
                }

                val selectedStickers = mutableListOf<StickerItem>()

                // Pick one sticker per preferred expression first, then top up with any unused ones.
                expressionStrArray.forEach { targetExpression ->
                    run {
                        filteredStickers.firstOrNull { sticker ->
                            val info = sticker.getSocialAvatarInfo()
                            val expression = info?.getExpression()
                            expression != null && a0.LJJIIJZLJL(expression, targetExpression, false)
                        }?.let { selectedStickers.add(it) }
                    }
                }

                // Never negative, since at most three stickers are selected above. For example,
                // one match gives remaining 2, and each pass adds the first filtered sticker not
                // yet selected. If the filtered stickers run out, fewer than three slots are
                // filled.
                val remaining = stickerIvList.size - selectedStickers.size

                repeat(remaining) {
                    for (sticker in filteredStickers) {
                        if (!selectedStickers.contains(sticker)) {
                            selectedStickers.add(sticker)
                            break
                        }
                    }
                }

                // The index stays below three because the selection never exceeds the slot count.
                selectedStickers.forEachIndexed { index, sticker ->
                    val image = sticker.getStickerBase()?.getImage()
                    val urlModel = image?.toUrlModel()
                    val imageUrlModel = urlModel.toImageUrlModel()

                    val request = ImageLoader.load(imageUrlModel).apply {
                        this.tapToRetry = true
                        this.autoLoop = true
                        this.bitmapConfig = Bitmap.Config.ARGB_8888
                        this.target = stickerIvList[index]
                    }
                    ViewUtils5.show(request)
                }
            }

        // Looked up in the fragment's root view, not in this view. If the fragment has no view
        // yet, both are null and the calls below are skipped.
        var invitationImage = fragment.getView()?.findViewById<View>(R.id.lcv)
        var invitationText = fragment.getView()?.findViewById<TuxTextView>(R.id.znl)

        invitationText?.setText("")

        // 8 is View.GONE.
        invitationImage?.let { ViewUtils5.setVisibility(8, it) }
        ViewUtils5.bindClick(getInviteBtn(), ACListenerS43S0400000_12(invitationImage, invitationText, this, fragment, 3))


    }

    /**
     * The observer is registered only when a host fragment exists, with that fragment as the
     * lifecycle owner.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        getHostFragment()?.let {
            val observer = AObserverS199S0100000_12(this, 20)
            getViewModel().MAX_SLOTS.observe(it, observer)
        }
    }

    /**
     * Empty and without a super call, so the parent's behaviour for this hook does not run in this
     * view.
     */
    override fun observeChatMerge() {
    }

    override fun clearListeners() {
    }

    fun getHeaderGroup(): HeaderGroupView = headerGroupLazy.getValue() as HeaderGroupView

    fun getRecyclerView(): RecyclerView = recyclerViewLazy.getValue() as RecyclerView
}
