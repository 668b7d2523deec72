/*
 * Configures the assem bound by PostTopicAssemblerInit2: it sets the assem type to
 * SendSpacePostAssem and attaches the fragment's LoadingIconButton as its view. The button is
 * looked up once in the fragment's layout and cached in the fragment's pageScope field, so later
 * calls reuse it.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.assem.SendSpacePostAssem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.fragment.SubOnlySpacePostTopicFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendPostAssemBinder extends Lambda implements Function1 {

    public final SubOnlySpacePostTopicFragment fragment;

    public SendPostAssemBinder(SubOnlySpacePostTopicFragment subOnlySpacePostTopicFragment) {
        super(1);
        this.fragment = subOnlySpacePostTopicFragment;
    }

    @Override
    public final Object invoke(Object t) {
        LoadingIconButton loadingIconButton;
        ContentAssemConfigBase contentAssemConfigBase = (ContentAssemConfigBase) t;
        contentAssemConfigBase.type = ReflectionFactoryHolder.createKClass(SendSpacePostAssem.class);
        LoadingIconButton loadingIconButton2 = this.fragment.pageScope;
        // On a cache miss with no root view, the lookup yields null, which is cached too, so the
        // next call looks again.
        if (loadingIconButton2 == null) {
            View view = this.fragment.getView();
            loadingIconButton = (LoadingIconButton) (view != null ? view.findViewById(R.id.z0q) : null);
            this.fragment.pageScope = loadingIconButton;
        } else {
            loadingIconButton = loadingIconButton2;
        }
        // A null button is passed on as is.
        contentAssemConfigBase.view = (View) loadingIconButton;
        return Unit.INSTANCE;
    }
}
