/*
 * Sets up a content assem for a subscription SubSpaceFeedFragment: the type is the subscription
 * SpacePostCategoryAssem's Kotlin class and the view is found by id under the fragment's root.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SpacePostCategoryAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpacePostCategoryInit extends LambdaBase implements Function1 {
    public final SubSpaceFeedFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase config = (ContentAssemConfigBase) obj;
        config.type = ReflectionFactoryHolder.createKClass(SpacePostCategoryAssem.class);
        View rootView = fragment.getView();
        // A fragment without a view gives a null config view instead of a NullPointerException; a
        // missing id also yields null.
        config.view = rootView == null ? null : rootView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.olz);
        return Unit.INSTANCE;
    }

    public SubSpacePostCategoryInit(SubSpaceFeedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
