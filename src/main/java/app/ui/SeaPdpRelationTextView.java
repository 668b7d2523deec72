/*
 * Frame layout that hosts a relation text view created by the friend dependency service. The
 * constructor resolves IFriendDependencyService, through the plugin factory with a load report or
 * from the registry. It asks the service for a delegate built from this view's context and
 * attributes, and adds the delegate's view to fill the frame. Every ECRelationTextViewDelegate2
 * method is forwarded unchanged to that delegate, and visibility changes are mirrored onto its
 * view.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.ecommerce.dependency.friend.FriendDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.friend.IFriendDependencyService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SeaPdpRelationTextView extends FrameLayout implements ECRelationTextViewDelegate2 {
    public final ECRelationTextViewDelegate2 delegate;

    public SeaPdpRelationTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        IECommerceHostService service;
        if (MonsterPluginConfig.isEnabled()) {
            ECommerceServiceManager.INITIALIZER.ensureInitialized();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            service = FriendDependencyService.createIFriendDependencyServicebyMonsterPlugin(false);
            boolean loaded = service != null;
            ServiceLoadReporter.report(elapsedRealtime, 1, IFriendDependencyService.class.getName(),
                    service != null ? service.getClass().getName() : null, loaded);
        } else {
            ECommerceServiceManager.INITIALIZER.ensureInitialized();
            service = ECommerceServiceManager.REGISTRY.getService(IFriendDependencyService.class);
        }
        // The delegate receives the same context and attribute set this view was inflated with, so
        // XML attributes reach it.
        this.delegate = ((IFriendDependencyService) service).createECRelationTextViewDelegate(context, attributeSet, 0);
        // A width and height of -1 is MATCH_PARENT, so the delegate view fills this frame.
        addView(this.delegate.getView(), new FrameLayout.LayoutParams(-1, -1));
    }

    /**
     * Binding, listeners, the click interceptor and the tracker all pass straight through; this
     * class keeps no relation state of its own.
     */
    @Override
    public final void bind(RelationData3 relationData) {
        this.delegate.bind(relationData);
    }

    @Override
    public final View getView() {
        return this.delegate.getView();
    }

    @Override
    public final void setDataChangeListener(Function1<? super FollowStatus2, Unit> function1) {
        this.delegate.setDataChangeListener(function1);
    }

    @Override
    public final void setFollowClickInterceptor(Function1<? super ContinuationCallback<? super Boolean>, ? extends Object> function1) {
        this.delegate.setFollowClickInterceptor(function1);
    }

    @Override
    public final void setFollowClickListener(Function2<? super FollowStatus2, ? super FollowStatus2, Unit> function2) {
        this.delegate.setFollowClickListener(function2);
    }

    @Override
    public final void setTracker(Function0<Tracker2> function0) {
        this.delegate.setTracker(function0);
    }

    @Override // android.view.View
    public final void setVisibility(int i) {
        super.setVisibility(i);
        // Keeps the delegate's view in step with the wrapper's visibility.
        ViewUtils5.setVisibility(i, this.delegate.getView());
    }
}
