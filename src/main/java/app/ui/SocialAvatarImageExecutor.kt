package app.ui

import Y.ClickListenerLambda
import Y.VisibilityRunnable
import Y.ViewPostRunnable
import android.animation.ObjectAnimator
import android.graphics.drawable.Animatable
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.im.saas.host.api.feature.socialavatar.SocialAvatarFeature
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess
import kotlin.jvm.internal.AFwS204S0000000_25
import kotlin.jvm.internal.AwS384S0200000_25
import kotlin.jvm.internal.AwS552S0100000_25
import kotlin.jvm.internal.AwS587S0100000_25

class SocialAvatarImageExecutor(view: AvatarComponentView, avatarState: AvatarViewHolder6)
    : AvatarBinder4(view), SelectionCallback3 {

    @JvmField
    val avatarView: AvatarComponentView
    val presenter: AvatarViewHolder6
    var isLoaded = false
    var clickBound = false
    var isHidden = false
    val avatarEffect = LazyFactory.lazy(AwS552S0100000_25(this, 1647))
    val primaryRequest = LazyFactory.lazy(AwS552S0100000_25(this, 1648))
    val secondaryRequest = LazyFactory.lazy(AwS552S0100000_25(this, 1651))
    val tuxIcon = LazyFactory.lazy(AwS552S0100000_25(this, 1649))
    val personState2 = LazyFactory.lazy(AwS552S0100000_25(this, 1650))
    val animator = LazyFactory.lazy(AwS552S0100000_25(this, 1646))
    val socialAccess = LazyFactory.lazy(AFwS204S0000000_25.`get$arr$`(626))
    val imageState = PendingAvatarSource()
    var avatarAnimation: Animatable? = null

    init {
        this.avatarView = view
        presenter = avatarState
    }

    override fun applyUser(user: Any?, animate: Boolean, fromCache: Boolean) {
        if (user != null && (user is User)) {
            val userr = user
            if (userr != null) {
                val base = avatarView.config.owner.socialAvatarBaseConfig
                if (base?.autoBindAvatarBg == true) {
                    AvatarMetaInfoUtil.findAvatarMetaInfo(userr)?.socialAvatarBackgroundTag?.let {
                        applyTag(it)
                    }
                }

                getPrimaryRequest()?.let { primary ->
                    CoroutineLauncher6.launch(scope, null, null,
                        SocialAvatarBindContinuation(this, primary, user, animate, null), 3)
                }

                val personConfig = getPersonState2()
                if (personConfig?.animSocialAvatarConfig?.needDoubleTap == true) {
                    getSecondaryRequest()?.let { secondary ->
                        AvatarUrlHelper.applyUrls(
                            avatarView,
                            secondary,
                            user,
                            AwS384S0200000_25(this, secondary, 103)
                        )
                    }
                    if (!clickBound) {
                        clickBound = true
                        avatarView.clickListener.setListener(2, ClickListenerLambda(this, 136))
                    }
                }
            }
        }
    }

    override fun onNamesChanged(userNames: List<String>) {
        if (!(socialAccess.value as SocialAvatarAccess).isEnabled()) return

        val urls = AvatarUrlHelper.toUrlList(userNames)
        val firstUrl = urls.first

        // Same user and same first url: only restart the running animation
        if (imageState.uid == avatarView.uid && imageState.requestUrl == firstUrl) {
            avatarAnimation?.start()
            return
        }

        getTuxIcon()?.let { HandlerHook.viewPost(it, ViewPostRunnable(this, 327)) }
        ViewUtils5.cancel(animator.value as ObjectAnimator)
        isLoaded = false

        getSecondaryRequest()?.let { secondary ->
            AvatarUrlHelper.applyUrls(avatarView, secondary, userNames, AwS587S0100000_25(this, 482))
        }
    }

    override fun createController(): UserUpdateListener3 {
        controllerReady = true
        return AvatarUserChangeListener(this)
    }

    override fun applyTag(tag: Int) {
        val imageView = avatarEffect.value as AvatarImageView6? ?: return
        SocialAvatarFeature.defaultSocialAvatarFeature.isEnabled()?.let {
            it.applyBackgroundTag(tag, imageView, null)
        }
    }

    override fun setAvatarPersonUrl(urls: List<String>, animate: Boolean) {
        if (!animate) {
            setPlaceholderVisible(true)
            presenter.bindUrlList(urls, true, false)
            return
        }

        getPrimaryRequest()?.let { primary ->
            CoroutineLauncher6.launch(scope, null, null, {
                TraceLogger.begin("SocialAvatarImageExecutor@8a2c.setAvatarPersonUrl$1\$1")
                val controllerResult = AvatarUrlHelper.loadAvatar(
                    imageState,
                    fallbackState,
                    avatarView,
                    primary,
                    urls,
                    true,
                    avatarView.config.owner.avoidRedundantUpdate
                )
                if (controllerResult.success) {
                    imageState.loadedUrl = controllerResult.url
                    imageState.loadedSize = controllerResult.size
                    imageState.uid = avatarView.uid
                    getPersonState2()?.loadCallback?.onLoadingChanged(false)
                    setPlaceholderVisible(false)
                } else {
                    setPlaceholderVisible(true)
                    presenter.bindUrlList(urlList, true, false)
                    getPersonState2()?.loadCallback?.onFailure()
                }
                TraceLogger.end("SocialAvatarImageExecutor@8a2c.setAvatarPersonUrl$1\$1")
            }, 3)
        }
    }

    fun getPrimaryRequest() = primaryRequest.value as CurvedAvatarView?
    fun getTuxIcon() = tuxIcon.value as TuxIconView?
    fun getPersonState2() = personState2.value as SocialAvatarBaseConfig?
    fun getSecondaryRequest() = secondaryRequest.value as CurvedAvatarView?

    fun setPlaceholderVisible(visible: Boolean) {
        MainHandler.post(VisibilityRunnable(this, visible, 6))

        if (if (visible) avatarView.avatar.visibility != View.VISIBLE else avatarView.avatar.visibility != View.GONE) {
            imageState.reset()
        }

        isHidden = !visible
        presenter.bound = visible
    }

    override fun getAvatarView(): AvatarComponentView = avatarView

    override fun getPersonState(): AvatarSource3 = imageState
}
