/*
 * List content provider that names GeneralVerticalSkinAssem as its assem type and builds the
 * config on demand: each getConfig call makes a fresh default SkinConfig, lets the stored block
 * fill it in and returns it, or returns null when no block was given.
 */
package app.ui;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.ss.android.ugc.aweme.ecommerce.search.result.skin.GeneralVerticalSkinAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SkinAssemConfigProvider implements ListContentProvider {
    public final Function1<SkinConfig, Unit> configBlock;

    public SkinAssemConfigProvider(Function1<? super SkinConfig, Unit> block) {
        this.configBlock = (Function1<SkinConfig, Unit>) block;
    }

    @Override
    public final AssemType<? extends UIContentAssem> getAssemType() {
        return (AssemType<? extends UIContentAssem>) (AssemType) ReflectionFactoryHolder.createKClass(GeneralVerticalSkinAssem.class);
    }

    @Override
    public final MarkerInterfaceA getConfig() {
        Function1<SkinConfig, Unit> block = this.configBlock;
        if (block != null) {
            // Flags 63 make the constructor ignore the passed arguments, so the block starts from
            // NORMAL layout with null search params and view.
            SkinConfig config = new SkinConfig(null, null, null, 63);
            block.invoke(config);
            return config;
        }
        return null;
    }
}
