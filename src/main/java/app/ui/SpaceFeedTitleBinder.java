/*
 * Keeps a View given at construction and, when invoked on a ContentAssemConfigBase, sets
 * SpaceFeedTitleAssem as the assem type and that View as the slot view. SubSpaceFeedViewAssembly
 * creates it.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SpaceFeedTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpaceFeedTitleBinder extends LambdaBase implements Function1 {
    public final View view;

    public SpaceFeedTitleBinder(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase config = (ContentAssemConfigBase) obj;
        config.assemType = ReflectionFactoryHolder.createKClass(SpaceFeedTitleAssem.class);
        // The slot is given as the stored View, not as a resource id, so the config gets whatever
        // View the caller supplied.
        config.slotView = this.view;
        return Unit.INSTANCE;
    }
}
