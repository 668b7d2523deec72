/*
 * Factory that creates a SoundEffectViewModel from the SoundEffectRepository and EffectFilters
 * passed to its constructor. The CreationExtras overloads defer to ViewModelFactoryHelper with
 * this factory.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.effect.soundeffect.SoundEffectViewModel;

public final class SoundEffectViewModelFactory implements ViewModelProvider.Factory {
    public final SoundEffectRepository effectRepository;
    public final EffectFilters filters;

    public SoundEffectViewModelFactory(SoundEffectRepository soundEffectRepository, EffectFilters effectFilters) {
        this.effectRepository = soundEffectRepository;
        this.filters = effectFilters;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createFromClass(this, cls, creationExtras);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> cls) {
        // Unlike the background and boards factories, this one does not check for a null
        // repository or null filters; they reach the SoundEffectViewModel constructor as they are.
        if (cls.isAssignableFrom(SoundEffectViewModel.class)) {
            // Each created model shares the factory's repository and filters instances.
            return (T) new SoundEffectViewModel(this.effectRepository, this.filters);
        }
        throw new IllegalArgumentException("UnKnown class");
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(KClass kClass, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createFromKClass(this, kClass, creationExtras);
    }
}
