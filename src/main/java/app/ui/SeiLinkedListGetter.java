/*
 * Shared function that takes a LinkMicCrossLinker as its argument and returns its
 * seiLinkedListInCurrentRoom() result; an argument of any other type throws ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicCrossLinker;

import kotlin.jvm.functions.Function1;

public final class SeiLinkedListGetter extends FunctionReferenceBase implements Function1 {
    /**
     * Holds no state, so one instance serves every caller.
     */
    public static final SeiLinkedListGetter INSTANCE = new SeiLinkedListGetter();

    @Override 
    public final Object invoke(Object obj) {
        LinkMicCrossLinker linker = (LinkMicCrossLinker) obj;
        return linker.seiLinkedListInCurrentRoom();
    }

    public SeiLinkedListGetter() {
        super(1, LinkMicCrossLinker.class, "seiLinkedListInCurrentRoom", 
              "seiLinkedListInCurrentRoom()Ljava/util/List;", 0);
    }
}
