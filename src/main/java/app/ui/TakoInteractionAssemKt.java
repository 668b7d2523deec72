/*
 * Gives the Kotlin class reference for TakoNewInteractionAssem.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.components.interaction.TakoNewInteractionAssem;

public final class TakoInteractionAssemKt {
    public static final KClassRef2 getInteractionAssemClass() {
        return KotlinClassResolver.createKClass(TakoNewInteractionAssem.class);
    }
}
