/*
 * Builds a vertical, centred linear layout that inflates its own content into itself and exposes
 * the avatar image, name text and action button found there. Its two services are resolved through
 * the service manager only on first access, not at construction. avatarReady starts false.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.sticker.api.service.IIMSocialAvatarService
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService

class SocialAvatarLayout(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    val imAiMojiService: IIMSocialAvatarService by lazy { ServiceManager.get().getService(IIMSocialAvatarService::class.java) }
    val socialAvatarService: ISocialAvatarService by lazy { ServiceManager.get().getService(ISocialAvatarService::class.java) }
    val avatarImage: SmartImageView
    val nameText: TuxTextView
    val actionButton: TuxButton
    var avatarReady = false

    init {
        // Inflation has to come before the findViewById calls below, which look up children of the
        // inflated content.
        inflate(context, R.layout.cqm, this)
        val lp = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.CENTER_HORIZONTAL
        // Adds ten dp above and below, converted to pixels, e.g. 30 px each at a density of 3.
        lp.setMargins(
            0,
            (10).dp.roundToPx(),
            0,
            (10).dp.roundToPx()
        )
        ViewSetup.prepare(this)
        layoutParams = lp
        orientation = VERTICAL
        gravity = Gravity.CENTER
        avatarImage = findViewById(R.id.alj)
        nameText = findViewById(R.id.ale)
        actionButton = findViewById(R.id.alg)
    }


}
