/*
 * Runs when the fixed right-bottom Tako entrance view is created: it first does one-time setup of
 * the fixed view model, then finds or inflates the entrance view and wires it up. The setup
 * registers an EventBus subscriber that can switch off the feed-active state, attaches a closeable
 * to the view model that unregisters it, launches an observer coroutine in the view model's scope,
 * and seeds the current feed item. The view part binds config, icon and click handling, and
 * subscribes the view to state from fixedVM and bizVM.
 */
package app.ui

import android.view.View
import android.view.ViewStub
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.ui.TakoRightBottomFixedEntrance
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class TakoFixedEntranceViewCreatedCoroutine(val entrance: TakoRightBottomFixedEntrance) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("TakoRightBottomFixedEntrance@7cd3.onViewCreated\$1")
        val fixedVM = entrance.`fixedVM`
        val bizHolder: IFeedPanelPlatformAbility? = entrance.`lazyBizHolder`.`value`
        entrance.`itemState`.componentInfo()
        // One-time setup of the fixed view model
        if (!fixedVM.`entranceFixed`) {
            fixedVM.`entranceFixed` = true
            // hasClose is shared by the subscriber and the observer coroutine, so a close recorded
            // by one is seen by the other.
            val hasClose = BooleanHolder()
            val subscriber = FeedEventSubscriber {
                // Only a true event counts; it records the close and marks the feed inactive.
                if (it) {
                    hasClose.close = true
                    fixedVM.`isFeedActiveState`.setValue(false)
                }
            }
            EventBus.`LIZLLL`().`LJIJJ`(subscriber)
            fixedVM.addCloseable(ActionCloseable {
                EventBus.`LIZLLL`().unregister(subscriber)
            })
            fixedVM.`assemVMScope`.launch(block = FixedEntranceObserveCoroutine(fixedVM, hasClose))
            // With a biz holder, a page listener is attached to its view pager and the holder's
            // own item is preferred; otherwise, or when it has none, the globally current item is
            // used.
            val aweme: Aweme? = if (bizHolder != null) {
                bizHolder.`viewPagerComponentAbility`?.setPageListener(AwemeChangeListener(bizHolder, fixedVM))
                bizHolder.`aweme` ?: CurrentAwemeUtils.`getCurrentAweme`()
            } else {
                CurrentAwemeUtils.`getCurrentAweme`()
            }
            fixedVM.`aweme`.`setValue`(aweme)
        }
        // Without a fragment view there is nothing to bind, so the trace is closed before
        // returning.
        val fixFragmentView = entrance.`itemState`.componentInfo()?.`fragment`?.getView() ?: run {
            TraceLogger.end("TakoRightBottomFixedEntrance@7cd3.onViewCreated\$1")
            return
        }
        // The stub replaces itself with a view of id wiv when inflated, so a later call finds that
        // view here and reuses it instead of inflating again.
        var takoRoot = fixFragmentView.`findViewById`<View?>(R.id.wiv)
        if (takoRoot == null) {
            val entranceStub = fixFragmentView.`findViewById`<ViewStub?>(R.id.vs_tako_entrance_fixed) ?: run {
                TraceLogger.end("TakoRightBottomFixedEntrance@7cd3.onViewCreated\$1")
                return
            }
            entranceStub.`setInflatedId`(R.id.wiv)
            entranceStub.`setLayoutResource`(R.layout.fok)
            takoRoot = entranceStub.`inflate`()
            if (takoRoot == null) {
                TraceLogger.end("TakoRightBottomFixedEntrance@7cd3.onViewCreated\$1")
                return
            }
        }
        // Binding and subscriptions run on every call, including when the view was reused.
        ViewBinder.`bind`(`takoRoot`, ComponentRegistry.`fixedEntranceConfig`.`value`)
        entrance.bindTakoIcon(`takoRoot`)
        setClickListener(View.OnClickListener { entrance.onEntranceClick(takoRoot) }, `takoRoot`)
        // Visibility and bottom margin of the root follow fixedVM state.
        entrance.`subscribe`(entrance.`fixedVM`, VisibleStateProperty.INSTANCE) {
            `takoRoot`.visible(it)
        }
        entrance.`subscribe`(entrance.`fixedVM`, RemoteViewMarginBottomStateProperty.INSTANCE) {
            `takoRoot`.setMarginBottom(it)
        }
        val visibleSubscription = Subscription<Boolean>()
        visibleSubscription.configure {
            consumeBy(Subscription.VISIBLE)
        }
        entrance.`subscribe`(entrance.`bizVM`, VisibleProperty.INSTANCE, visibleSubscription, {
        })
        val alphaSubscription = Subscription<Float>()
        alphaSubscription.configure {
            consumeBy(Subscription.ALPHA)
        }
        entrance.`subscribe`(entrance.`bizVM`, ContainerAlphaAccessor.INSTANCE, alphaSubscription, {
            // Container alpha from bizVM is applied directly to the entrance root.
            `takoRoot`.alpha = it
        })
        val containerVisibleSubscription = Subscription<Boolean>()
        containerVisibleSubscription.configure {
            consumeBy(Subscription.VISIBLE)
        }
        entrance.`subscribe`(entrance.`bizVM`, ContainerVisibleAccessor.INSTANCE, containerVisibleSubscription, {
        })
        val marginSubscription = Subscription<Int>()
        marginSubscription.configure {
            consumeBy(Subscription.MARGIN)
        }
        entrance.`subscribe`(entrance.`bizVM`, RemoteViewMarginBottomAccessor.INSTANCE, marginSubscription, {
        })
        TraceLogger.end("TakoRightBottomFixedEntrance@7cd3.onViewCreated\$1")
    }
}
