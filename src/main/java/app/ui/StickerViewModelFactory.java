/*
 * Factory serving three ViewModel types. StickerEffectViewModel is built from the stored sticker
 * and search repositories, MultiGuestStickerViewModel takes no arguments, and
 * NaviAvatarListViewModel gets a new NaviAvatarDataSource.
 * EffectViewModelsKt.createStickerViewModel uses it with either a StickerPanelRepository or an
 * EffectRepository3.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.effect.navi.NaviAvatarListViewModel;
import com.bytedance.android.live.effect.sticker.data.MultiGuestStickerViewModel;
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;

public final class StickerViewModelFactory implements ViewModelProvider.Factory {
    public final LiveEffectRepository stickerSource;
    public final SearchEffectRepository searchRepository;

    public StickerViewModelFactory(LiveEffectRepository liveEffectRepository, SearchEffectRepository searchRepository) {
        this.stickerSource = liveEffectRepository;
        this.searchRepository = searchRepository;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createFromClass(this, cls, creationExtras);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // The checks run in order and the first match wins. For example, ViewModel is assignable
        // from all three types, so a request for it yields a StickerEffectViewModel when both
        // repositories are set, but a MultiGuestStickerViewModel when either is null.
        if (this.stickerSource != null && this.searchRepository != null && modelClass.isAssignableFrom(StickerEffectViewModel.class)) {
            return (T) new StickerEffectViewModel(this.stickerSource, this.searchRepository);
        }
        if (modelClass.isAssignableFrom(MultiGuestStickerViewModel.class)) {
            return (T) new MultiGuestStickerViewModel();
        }
        if (modelClass.isAssignableFrom(NaviAvatarListViewModel.class)) {
            return (T) new NaviAvatarListViewModel(new NaviAvatarDataSource());
        }
        throw new IllegalArgumentException("UnKnown class");
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(KClass kClass, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createFromKClass(this, kClass, creationExtras);
    }
}
