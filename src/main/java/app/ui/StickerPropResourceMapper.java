/*
 * Wraps, as a one-argument Kotlin function, a step that writes a StickerAnchorMaker's prop
 * resource list into a parameter builder, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.tiktok.anchor.StickerAnchorMaker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Function reference to StickerAnchorMaker.addPropResourceList
public final class StickerPropResourceMapper extends FunctionReferenceBase implements Function1 {
    public StickerPropResourceMapper(AnchorBaseDelegate anchorBaseDelegate) {
        super(1, anchorBaseDelegate, StickerAnchorMaker.class, "addPropResourceList", "addPropResourceList(Lcom/ss/android/ugc/aweme/app/event/EventMapBuilder;)V",0);
    }

    @Override
    public final Object invoke(Object obj) {
        ParamsBuilder builder = (ParamsBuilder) obj;
        // invoke casts the receiver to StickerAnchorMaker and its argument to ParamsBuilder.
        String str = (String) ((StickerAnchorMaker) this.receiver).propResourceList.getValue();
        // The key is added only when the value is non-null; otherwise the builder is left
        // unchanged.
        if (str != null) {
            builder.putString("prop_resource_list", str);
        }
        return Unit.INSTANCE;
    }
}
