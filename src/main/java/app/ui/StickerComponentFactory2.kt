/*
 * Turns one integer sticker type, fixed when the factory is constructed, into a sticker overlay
 * component on each createProvider call. createProvider dispatches with a when expression to one
 * private builder in the companion object. Each builder either calls a concrete component's
 * constructor directly or looks up a pluggable service through pluggableSpi and asks that service
 * for the component. Service-backed builders return null when no service is found. The factory
 * holds no state besides the type, and no call order is required. Types 45 through 48 and any
 * value outside 0..48 produce null, so callers must handle a null result.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.sticker.core.emojislider.IEmojiSliderStickerComponentProvider
import com.ss.android.ugc.aweme.tools.sticker.core.interactiveemoji.IInteractiveEmojiStickerComponentProvider
import com.ss.android.ugc.aweme.tools.sticker.core.link.ILinkStickerComponentProvider
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.service.ILiveEventStickerService
import com.ss.android.ugc.aweme.tools.sticker.core.liveeventstory.service.ILiveEventStoryStickerService
import com.ss.android.ugc.aweme.tools.sticker.core.liveshare.ILiveShare
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.ISecretRepliesStickerComponentProvider
import com.ss.android.ugc.aweme.tools.sticker.core.socialavatar.ISocialAvatarStickerCoreService

/**
 * Produces sticker UI components on demand, chosen by the bound type.
 */
internal class StickerComponentFactory2(
    private val type: Int,
) : StickerProviderFactory {

    /**
     * Companion of private, stateless builders. Each builder takes the same eight arguments, which
     * lets every branch of createProvider pass them in one uniform call. Each builder then hands
     * its component or service only the arguments that constructor or method takes.
     */
    companion object {
        /**
         * Builder for type 0. It returns a new TextStickerPanel. The return type is non-null, so
         * this path yields null only if the constructor throws.
         */
        private fun newPrimaryComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Argument order is context, overlay container, sticker container, lifecycle owner,
            // config, locator. Both containers are FrameLayout, so swapping them would still
            // compile but would place views in the wrong parent.
            return TextStickerPanel(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 1. It returns a new GlobalHashTagStickerHandler built from the six
         * shared arguments: context, both containers, owner, config and locator.
         */
        private fun newSecondaryComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Same six-argument order as the type 0 builder, with overlay container before sticker
            // container.
            return GlobalHashTagStickerHandler(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 2. It returns a new GenericStickerComponent. Types 10 and 38 reach the
         * same constructor with identical arguments, so all three types yield components of this
         * class.
         */
        private fun newTertiaryComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Each call constructs a separate instance; nothing is cached between calls.
            return GenericStickerComponent(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 3. It returns a new PictureHashtagEmbedHandler from the six shared
         * arguments.
         */
        private fun newQuaternaryComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // The constructor receives config and locator last, in the same positions as the other
            // six-argument builders.
            return PictureHashtagEmbedHandler(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 4. It returns a new SingleHashTagStickerLayer from context, both
         * containers, owner, config and locator.
         */
        private fun newQuinaryComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Non-null result; this branch never falls back to null.
            return SingleHashTagStickerLayer(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 5. It returns a new MentionStickerManager, one of the components that
         * also receives the sticker session.
         */
        private fun newSenaryComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // The session goes between the lifecycle owner and the config, the same placement used
            // for type 24 and type 28. Type 27 builds the same class with the same argument list.
            return MentionStickerManager(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                stickerSession,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 6. It builds the same TextStickerPanel as type 0, with identical
         * arguments.
         */
        private fun newSeptenaryComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Six arguments only; the session and panel view are not handed to this constructor.
            return TextStickerPanel(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 7. It asks a live-event sticker service for the component. The
         * component is absent whenever the service cannot be obtained.
         */
        private fun liveEventStickerFromSpi(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase? {
            // The three Boolean flags go straight to pluggableSpi; type 25 repeats this exact
            // call. The result is cast with as to a nullable interface type. A null lookup passes
            // through the cast, but a non-null object of another type would throw
            // ClassCastException.
            val service = pluggableSpi(
                ILiveEventStickerService::class.java,
                false,
                false,
                true
            ) as ILiveEventStickerService?
            return service?.createLiveEventComponent(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                stickerSession,
                stickerPanelView,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 8. It returns a new AddYoursStickerEditor, and types 14 and 17 build
         * the same class identically.
         */
        private fun newOctonaryComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // This constructor takes all eight arguments in declaration order, including the
            // session and the panel view.
            return AddYoursStickerEditor(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                stickerSession,
                stickerPanelView,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 9. It returns a new CommentStickerHandler; type 44 builds the same
         * class with the same arguments.
         */
        private fun newNonaryComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Six-argument form: context, overlay container, sticker container, owner, config,
            // locator.
            return CommentStickerHandler(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 10. It yields a GenericStickerComponent exactly as types 2 and 38 do.
         */
        private fun newDecimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Non-null: construction either succeeds or throws, and never returns null.
            return GenericStickerComponent(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 11. It obtains the secret-replies provider through pluggableSpi and
         * asks it for its primary component through createComponent. Type 20 performs the same
         * lookup and call.
         */
        private fun secretRepliesProvider(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase? {
            // pluggableSpi is called with only the class here, unlike the three-flag form used for
            // types 7, 18 and 25. If the lookup yields null, the safe call below returns null
            // without touching the other arguments.
            val service = pluggableSpi(ISecretRepliesStickerComponentProvider::class.java) as ISecretRepliesStickerComponentProvider?
            return service?.createComponent(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 12. It uses the same secret-replies provider as type 11 but calls
         * createAlternateComponent; type 19 does the same.
         */
        private fun secretRepliesAlternateProvider(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase? {
            // Same single-argument lookup as type 11. A missing provider makes this builder return
            // null, which createProvider passes on unchanged.
            val service = pluggableSpi(ISecretRepliesStickerComponentProvider::class.java) as ISecretRepliesStickerComponentProvider?
            return service?.createAlternateComponent(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 13. It returns a new TextStickerPanel built like types 0, 6, 15, 39 and
         * 42.
         */
        private fun newTredecimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Six arguments in the shared order; the result is never null.
            return TextStickerPanel(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 14. It returns a new AddYoursStickerEditor with all eight arguments,
         * the same as types 8 and 17.
         */
        private fun newQuattuordecimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // The panel view is passed sixth, after the session, matching the type 8 and type 17
            // builders.
            return AddYoursStickerEditor(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                stickerSession,
                stickerPanelView,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 15. It yields another TextStickerPanel, constructed the same way as the
         * type 0 builder.
         */
        private fun newQuindecimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Config and locator are the last two arguments, after the owner.
            return TextStickerPanel(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 16. It returns a new SharedCommentStickerProvider from the six shared
         * arguments.
         */
        private fun newSedecimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Construction is direct, with no service lookup, so this type always yields a
            // component unless the constructor throws.
            return SharedCommentStickerProvider(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 17. It is the third path to AddYoursStickerEditor, alongside types 8
         * and 14.
         */
        private fun newSeptendecimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // All eight arguments are forwarded in the order the builder receives them.
            return AddYoursStickerEditor(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                stickerSession,
                stickerPanelView,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 18. It looks up an ILiveShare service and asks it to create the
         * component. The result is null if the lookup yields nothing.
         */
        private fun liveShareFromSpi(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase? {
            // The flag arguments match those used for the live-event lookups of types 7 and 25.
            // The nullable cast lets a missing service flow into the safe call below.
            val service = pluggableSpi(ILiveShare::class.java, false, false, true) as ILiveShare?
            return service?.createLiveShare(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 19. It performs the same lookup and createAlternateComponent call as
         * type 12, so both types produce the same kind of result.
         */
        private fun secretRepliesProviderAlt(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase? {
            // A null provider short-circuits the safe call, and the builder returns null.
            val service = pluggableSpi(ISecretRepliesStickerComponentProvider::class.java) as ISecretRepliesStickerComponentProvider?
            return service?.createAlternateComponent(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 20. It performs the same lookup and createComponent call as type 11.
         */
        private fun secretRepliesProviderDuplicate(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase? {
            // Six arguments reach the provider; when the provider is absent, the result is null.
            val service = pluggableSpi(ISecretRepliesStickerComponentProvider::class.java) as ISecretRepliesStickerComponentProvider?
            return service?.createComponent(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 21. It asks the social-avatar core service for its component and
         * returns null when the service is not available.
         */
        private fun socialAvatarService(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase? {
            // createAvatarStickerComponent receives five arguments: context, both containers,
            // owner and locator. Config is not among them.
            val service = pluggableSpi(ISocialAvatarStickerCoreService::class.java) as ISocialAvatarStickerCoreService?
            return service?.createAvatarStickerComponent(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                serviceLocator
            )
        }

        /**
         * Builder for type 22. It asks the live-event story service for a component and returns
         * null if the lookup fails.
         */
        private fun liveEventStorySpi(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase? {
            // The lookup here takes only the class. The service call receives all eight arguments
            // in order, including the session and the panel view.
            val service = pluggableSpi(ILiveEventStoryStickerService::class.java) as ILiveEventStoryStickerService?
            return service?.createStoryComponent(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                stickerSession,
                stickerPanelView,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 23. It returns a new DonationStickerHandler built from five arguments.
         */
        private fun newDonationComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // The constructor takes context, both containers, owner and locator. Config is not
            // passed.
            return DonationStickerHandler(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                serviceLocator
            )
        }

        /**
         * Builder for type 24. It returns a new LiveCountDownStickerManager, one of the three
         * direct constructors that receive the session.
         */
        private fun newOctodecimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // The session sits between owner and config, the same layout used by
            // MentionStickerManager and HashTagStickerHandler.
            return LiveCountDownStickerManager(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                stickerSession,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 25. It makes the same flagged lookup and createLiveEventComponent call
         * as the type 7 builder, so types 7 and 25 behave alike.
         */
        private fun liveEventStickerSpiAlt(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase? {
            // Same three flags as the type 7 lookup. A null lookup leads to a null component
            // through the safe call below.
            val service = pluggableSpi(
                ILiveEventStickerService::class.java,
                false,
                false,
                true
            ) as ILiveEventStickerService?
            return service?.createLiveEventComponent(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                stickerSession,
                stickerPanelView,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 26. It returns a new TimePortalStickerHandler from the six shared
         * arguments.
         */
        private fun newNovendecimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Non-null result built directly, with no service lookup involved.
            return TimePortalStickerHandler(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 27. It builds a MentionStickerManager exactly as type 5 does, session
         * included.
         */
        private fun newVigesimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Seven arguments, with the session placed fifth.
            return MentionStickerManager(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                stickerSession,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 28. It returns a new HashTagStickerHandler, which also receives the
         * session.
         */
        private fun newUnvigesimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Argument order: context, overlay container, sticker container, owner, session,
            // config, locator.
            return HashTagStickerHandler(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                stickerSession,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 29. It returns a new PollStickerComponent built from five arguments.
         */
        private fun newDuovigesimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Config is not passed here; the constructor takes context, both containers, owner and
            // locator.
            return PollStickerComponent(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                serviceLocator
            )
        }

        /**
         * Builder for type 30. It returns a new CountdownStickerComponent from the six shared
         * arguments.
         */
        private fun newTrivigesimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Built directly, so it never yields null. The class differs from the
            // LiveCountDownStickerManager used for type 24.
            return CountdownStickerComponent(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 31. It returns a new VoteStickerComponent from context, both
         * containers, owner, config and locator.
         */
        private fun newQuadravigesimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Six-argument constructor call in the shared order.
            return VoteStickerComponent(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 32. It asks the emoji-slider provider for a component and returns null
         * if the provider cannot be looked up.
         */
        private fun emojiSliderProvider(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase? {
            // Single-argument lookup. The nullable cast and the safe call make a missing provider
            // produce null instead of an exception.
            val service = pluggableSpi(IEmojiSliderStickerComponentProvider::class.java) as IEmojiSliderStickerComponentProvider?
            return service?.createEmojiSliderComponent(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 33. It asks the interactive-emoji provider for a component and returns
         * null when the provider is absent.
         */
        private fun interactiveEmojiProvider(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase? {
            // The provider call takes five arguments: context, both containers, owner and locator,
            // without config.
            val service = pluggableSpi(IInteractiveEmojiStickerComponentProvider::class.java) as IInteractiveEmojiStickerComponentProvider?
            return service?.createInteractiveEmojiComponent(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                serviceLocator
            )
        }

        /**
         * Builder for type 34. It asks the link sticker provider for a component, which is null if
         * the provider is missing.
         */
        private fun linkStickerProvider(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase? {
            // createLinkComponent receives the six shared arguments, with config before locator.
            val service = pluggableSpi(ILinkStickerComponentProvider::class.java) as ILinkStickerComponentProvider?
            return service?.createLinkComponent(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 35. It returns a new LocationStickerPresenter from the six shared
         * arguments.
         */
        private fun newQuinvigesimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Direct construction; the result is non-null.
            return LocationStickerPresenter(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 36. It returns a new LyricStickerComponent; type 41 builds the same
         * class identically.
         */
        private fun newSexvigesimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Same six-argument order as the other direct builders.
            return LyricStickerComponent(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 37. It returns a new MemeSongStickerController from context, both
         * containers, owner, config and locator.
         */
        private fun newSeptenvigesimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Non-null; there is no service lookup on this path.
            return MemeSongStickerController(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 38. It is the third path to GenericStickerComponent, after types 2 and
         * 10.
         */
        private fun newOctovigesimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // The same arguments as the type 2 and type 10 builders, so the three types produce
            // equivalent components.
            return GenericStickerComponent(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 39. It returns a new TextStickerPanel, built the same way as for type
         * 0.
         */
        private fun newNovemvigesimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Six arguments in the shared order.
            return TextStickerPanel(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 40. It returns a new InfoStickerHandler from the six shared arguments.
         */
        private fun newTrigesimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Built directly, so the component is always present unless construction throws.
            return InfoStickerHandler(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 41. It builds a LyricStickerComponent with the same arguments as type
         * 36.
         */
        private fun newUntrigesimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Six-argument call; config precedes locator.
            return LyricStickerComponent(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 42. It returns yet another TextStickerPanel, the sixth type mapped to
         * that class.
         */
        private fun newDuotrigesimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Same argument list as the type 0 builder.
            return TextStickerPanel(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 43. It returns a new ArticleStickerHandler, the only direct constructor
         * here that takes the panel view without the session.
         */
        private fun newTriotrigesimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Unlike the other builders, the panel view comes last, after config and locator.
            // Moving it would change which parameter receives which object.
            return ArticleStickerHandler(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator,
                stickerPanelView
            )
        }

        /**
         * Builder for type 44. It builds a CommentStickerHandler exactly as type 9 does.
         */
        private fun newTetratrigesimalComponent(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase {
            // Six arguments in the shared order; non-null.
            return CommentStickerHandler(
                context,
                overlayContainer,
                stickerContainer,
                lifecycleOwner,
                config,
                serviceLocator
            )
        }

        /**
         * Builder for type 45. It returns null without reading any argument, so callers see the
         * same result as for an out-of-range type.
         */
        private fun noComponentForType45(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase? = null

        /**
         * Builder for type 46. It always returns null, like the type 45 builder.
         */
        private fun noComponentForType46(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase? = null

        /**
         * Builder for type 47. It always returns null; no component is ever created for this type.
         */
        private fun noComponentForType47(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase? = null

        /**
         * Builder for type 48, the last explicit branch. It always returns null.
         */
        private fun noComponentForType48(
            context: Context,
            overlayContainer: FrameLayout,
            stickerContainer: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            stickerSession: StickerSession,
            stickerPanelView: StickerPanel,
            config: StickerConfig,
            serviceLocator: ServiceLocator,
        ): StickerOverlayBase? = null
    }

    /**
     * Dispatches on the bound [type] to invoke the corresponding private provider factory.
     */
    override fun createProvider(
        context: Context,
        overlayContainer: FrameLayout,
        stickerContainer: FrameLayout,
        lifecycleOwner: LifecycleOwner,
        stickerSession: StickerSession,
        stickerPanelView: StickerPanel,
        config: StickerConfig,
        serviceLocator: ServiceLocator,
    ): StickerOverlayBase? {
        // type is a val fixed at construction, so a given factory instance takes the same branch
        // on every call. Values below 0 or above 48 fall to else and yield null. For example, type
        // 49 or -1 returns null without calling any builder.
        return when (type) {
            // Type 0 yields a fresh TextStickerPanel.
            0 -> newPrimaryComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 1 yields a GlobalHashTagStickerHandler.
            1 -> newSecondaryComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 2 yields a GenericStickerComponent, like types 10 and 38.
            2 -> newTertiaryComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 3 yields a PictureHashtagEmbedHandler.
            3 -> newQuaternaryComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 4 yields a SingleHashTagStickerLayer.
            4 -> newQuinaryComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 5 yields a MentionStickerManager that receives the session.
            5 -> newSenaryComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 6 yields the same TextStickerPanel as type 0.
            6 -> newSeptenaryComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 7 is service-backed: null if the live-event service lookup yields nothing.
            7 -> liveEventStickerFromSpi(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 8 yields an AddYoursStickerEditor built with all eight arguments.
            8 -> newOctonaryComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 9 yields a CommentStickerHandler, like type 44.
            9 -> newNonaryComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 10 yields a GenericStickerComponent.
            10 -> newDecimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 11 uses the secret-replies provider's createComponent and may return null.
            11 -> secretRepliesProvider(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 12 uses the same provider's createAlternateComponent and may return null.
            12 -> secretRepliesAlternateProvider(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 13 yields a TextStickerPanel.
            13 -> newTredecimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 14 yields an AddYoursStickerEditor.
            14 -> newQuattuordecimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 15 yields a TextStickerPanel.
            15 -> newQuindecimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 16 yields a SharedCommentStickerProvider.
            16 -> newSedecimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 17 yields an AddYoursStickerEditor, the third type mapped to that class.
            17 -> newSeptendecimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 18 is service-backed through ILiveShare and is null when no service is found.
            18 -> liveShareFromSpi(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 19 behaves like type 12: the alternate secret-replies component, or null.
            19 -> secretRepliesProviderAlt(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 20 behaves like type 11: the primary secret-replies component, or null.
            20 -> secretRepliesProviderDuplicate(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 21 comes from the social-avatar service, or is null.
            21 -> socialAvatarService(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 22 comes from the live-event story service, or is null.
            22 -> liveEventStorySpi(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 23 yields a DonationStickerHandler.
            23 -> newDonationComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 24 yields a LiveCountDownStickerManager that receives the session.
            24 -> newOctodecimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 25 performs the same flagged live-event lookup as type 7.
            25 -> liveEventStickerSpiAlt(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 26 yields a TimePortalStickerHandler.
            26 -> newNovendecimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 27 yields a MentionStickerManager, as type 5 does.
            27 -> newVigesimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 28: for example, a factory built with 28 returns a fresh HashTagStickerHandler
            // on every call.
            28 -> newUnvigesimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 29 yields a PollStickerComponent.
            29 -> newDuovigesimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 30 yields a CountdownStickerComponent.
            30 -> newTrivigesimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 31 yields a VoteStickerComponent.
            31 -> newQuadravigesimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 32 comes from the emoji-slider provider, or is null.
            32 -> emojiSliderProvider(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 33 comes from the interactive-emoji provider, or is null.
            33 -> interactiveEmojiProvider(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 34 comes from the link sticker provider, or is null.
            34 -> linkStickerProvider(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 35 yields a LocationStickerPresenter.
            35 -> newQuinvigesimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 36 yields a LyricStickerComponent.
            36 -> newSexvigesimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 37 yields a MemeSongStickerController.
            37 -> newSeptenvigesimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 38 yields a GenericStickerComponent.
            38 -> newOctovigesimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 39 yields a TextStickerPanel.
            39 -> newNovemvigesimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 40 yields an InfoStickerHandler.
            40 -> newTrigesimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 41 yields a LyricStickerComponent, as type 36 does.
            41 -> newUntrigesimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 42 yields a TextStickerPanel.
            42 -> newDuotrigesimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 43 yields an ArticleStickerHandler, which receives the panel view as its last
            // argument.
            43 -> newTriotrigesimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 44 yields a CommentStickerHandler.
            44 -> newTetratrigesimalComponent(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Types 45 through 48 are matched explicitly, but each builder returns null, so the
            // outcome equals the else branch.
            45 -> noComponentForType45(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 46 always gives null.
            46 -> noComponentForType46(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 47 always gives null.
            47 -> noComponentForType47(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            // Type 48 always gives null; every value above this reaches else.
            48 -> noComponentForType48(context, overlayContainer, stickerContainer, lifecycleOwner, stickerSession, stickerPanelView, config, serviceLocator)
            else -> null
        }
    }
}
