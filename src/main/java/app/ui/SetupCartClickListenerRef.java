/*
 * Adapts the cart component's setupCartClickListener into a three-argument callback that runs on
 * the receiver bound in the constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.MixMallShopCartAssem;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetupCartClickListenerRef extends FunctionReference implements ThreeArgCallback {
    public SetupCartClickListenerRef(MixMallShopCartAssem mixMallShopCartAssem) {
        super(3, mixMallShopCartAssem, MixMallShopCartAssem.class, "setupCartClickListener",
                "setupCartClickListener(Ljava/util/Map;Lkotlin/jvm/functions/Function2;Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object map, Object callback, Object label) {
        ((MixMallShopCartAssem) this.receiver).setupCartClickListener((Map) map, (Function2) callback, (String) label);
        return Unit.INSTANCE;
    }
}
