/*
 * Shows a seller's avatar, name and blue-V badge from an EnhancedBrandLogo, then applies optional
 * sizing and text overrides from a SellerBrandStyle. bindLogo shows or hides the whole view and
 * each image depending on which logo fields are present. The style block runs whether or not the
 * logo is null. The three child views are found by id on first access and cached. Their setters
 * can place a view in the cache before that lookup happens.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.model.EnhancedBrandLogo
import com.ss.android.ugc.tiktok.lite.R

/**
 * EnhancedBrandLogo 品牌信息视图
 * 展示：[卖家头像] [卖家名称] [bluev]
 */
class SellerBrandView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    init {
        EcAsyncViewHelper.obtainView(context, R.layout.ay8, this, true)
    }

    /**
     * Each image is loaded only when its URL converts to a non-null image model, and is otherwise
     * hidden.
     */
    fun bindLogo(logo: EnhancedBrandLogo?, style: SellerBrandStyle?) {
        if (logo != null) {
            // 展示卖家头像
            val sellerAvatarUrl = logo.sellerLogo?.toImageUrlModel()
            // This is null when sellerLogo is null or its conversion yields null.
            if (sellerAvatarUrl != null) {
                sellerAvatarFromXml.loadWithOptions(
                    imageModel = sellerAvatarUrl,
                    listener = ImageLoadListener3(
                        onSuccess = null,
                        onFailed = {},
                    ),
                )
                sellerAvatarFromXml.foreground = null
            } else {
                hide(sellerAvatarFromXml)
            }
            // 展示卖家名称
            val name = logo.sellerName
            // A null or empty name leaves whatever text the view already holds.
            if (!name.isNullOrEmpty()) {
                sellerNameFromXml.text = name
            }
            // 展示 BlueV 图标
            val brandVUrl = logo.blueVImage?.toImageUrlModel()
            if (brandVUrl != null) {
                // enableWebpAlphaCheck takes brandVShowBorder and falls back to true when either
                // the style or that flag is null.
                sellerBrandVFromXml.loadWithOptions(
                    imageModel = brandVUrl,
                    enableWebpAlphaCheck = style?.brandVShowBorder ?: true,
                    listener = ImageLoadListener3(
                        onSuccess = null,
                        onFailed = {},
                    ),
                )
                sellerBrandVFromXml.foreground = null
            } else {
                hide(sellerBrandVFromXml)
            }
            // 显示自己
            show(0, this)
        } else {
            // With no logo the whole view is hidden, but the style overrides below are still
            // applied.
            hide(this)
        }
        // 应用样式
        style?.let {
            // textColor goes to setTextColorRes, so it is used as a color resource id, not a color
            // value.
            it.textColor?.also { c ->
                sellerNameFromXml.setTextColorRes(c)
            }
            // Zero or negative tuxFont and logoSize keep the layout's own font and avatar size.
            if (it.tuxFont > 0) {
                sellerNameFromXml.setTuxFont(it.tuxFont)
            }
            if (it.logoSize > 0) {
                sellerAvatarFromXml.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = it.logoSize
                    // The avatar stays square because height copies the width just set; for
                    // example, logoSize 48 gives width 48 and height 48.
                    height = width
                }
            }
            // brandVSize defaults to 0 in SellerBrandStyle, so a style built without it sets the
            // badge to 0 by 0. Only an explicit null keeps the layout size.
            it.brandVSize?.also { c ->
                sellerBrandVFromXml?.updateLayoutParams {
                    width = c
                    height = c
                }
            }
            it.brandVMarginStart?.also { c ->
                sellerBrandVFromXml?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = c.toInt()
                }
            }
        }
    }

    /**
     * Looks up R.id.u1h once, then serves the view cached in sellerAvatarView.
     */
    val sellerAvatarFromXml: AvatarView5
        get() {
            var r = sellerAvatarView
            if (r == null) {
                r = findViewById<AvatarView5>(R.id.u1h)
                sellerAvatarView = r
            }
            return r
        }

    private var sellerAvatarView: AvatarView5? = null

    /**
     * Fills the cache directly, so later reads of sellerAvatarFromXml return this view instead of
     * searching by id.
     */
    fun setSellerAvatarFromXml(re: AvatarView5) {
        sellerAvatarView = re
    }

    /**
     * Same lazy lookup and caching as the avatar, using R.id.u1l.
     */
    val sellerBrandVFromXml: AvatarView5
        get() {
            var r = sellerBrandVView
            if (r == null) {
                r = findViewById<AvatarView5>(R.id.u1l)
                sellerBrandVView = r
            }
            return r
        }

    private var sellerBrandVView: AvatarView5? = null

    fun setSellerBrandVFromXml(re: AvatarView5) {
        sellerBrandVView = re
    }

    /**
     * Same lazy lookup and caching, using R.id.u1x; setSellerNameFromXml can fill this cache
     * before the first lookup.
     */
    val sellerNameFromXml: TuxTextView
        get() {
            var r = sellerNameView
            if (r == null) {
                r = findViewById<TuxTextView>(R.id.u1x)
                sellerNameView = r
            }
            return r
        }

    private var sellerNameView: TuxTextView? = null

    fun setSellerNameFromXml(view: TuxTextView) {
        sellerNameView = view
    }
}
