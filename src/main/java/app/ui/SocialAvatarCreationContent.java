/*
 * Captures one SocialAvatarCaptureScreen.showFlashModeButton call and repeats it on a supplied
 * Composer. The call carries a modifier, a back-navigation callback, a flash mode and a view
 * model.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SocialAvatarCreationContent extends Lambda implements Function2 {
    public final int $$changed;
    public final FlashMode $flashMode;
    public final Modifier2 $modifier;
    public final Function0<Unit> $onNavigateBack;
    public final SocialAvatarCreationViewModelV2 $viewModel;

    public SocialAvatarCreationContent(Modifier2 modifier, Function0<Unit> onNavigateBack, FlashMode flashMode, SocialAvatarCreationViewModelV2 viewModel, int changed) {
        super(2);
        this.$modifier = modifier;
        this.$onNavigateBack = onNavigateBack;
        this.$flashMode = flashMode;
        this.$viewModel = viewModel;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // Every replay passes the same view model reference that was captured at construction. The
        // change mask gets bit 1 through updateChangedFlags($$changed | 1), and the mask given to
        // invoke is ignored.
        SocialAvatarCaptureScreen.showFlashModeButton(this.$modifier, this.$onNavigateBack, this.$flashMode, this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
