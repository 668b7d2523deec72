/*
 * Fills in a content-assem config for the post-topic fragment: it sets the assem type to
 * SendSpacePostAssem and attaches the send-post view. The view comes from the fragment's cached
 * field, or is found by id in the fragment's root view and stored back so later calls reuse it.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.view.assem.SendSpacePostAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.view.fragment.SubOnlySpacePostTopicFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendPostViewBinder extends Lambda implements Function1 {
    public final SubOnlySpacePostTopicFragment fragment;

    public SendPostViewBinder(SubOnlySpacePostTopicFragment subOnlySpacePostTopicFragment) {
        super(1);
        this.fragment = subOnlySpacePostTopicFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        ContentAssemConfigBase contentAssemConfigBase = (ContentAssemConfigBase) o;
        contentAssemConfigBase.type = Reflection.getOrCreateKotlinClass(SendSpacePostAssem.class);
        SubOnlySpacePostTopicFragment topicFragment = this.fragment;
        View view = topicFragment.sendPostView;
        // Look the view up once and cache it on the fragment.
        if (view == null) {
            View root = topicFragment.getView();
            // Before the fragment has a root view the lookup yields null, and null is what gets
            // cached, so a later call searches again.
            if (root != null) {
                view = root.findViewById(R.id.z0q);
            } else {
                view = null;
            }
            topicFragment.sendPostView = (SendPostView) view;
        }
        contentAssemConfigBase.view = view;
        return Unit.INSTANCE;
    }
}
