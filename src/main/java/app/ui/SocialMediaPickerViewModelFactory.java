/*
 * Creates the social media picker view model from a stored picker config and host environment. The
 * overloads taking a class or host plus extras delegate to ViewModelFactoryDefaults and pass this
 * factory along. The class-only create builds the model only when SocialMediaPickerViewModel can
 * be assigned to the requested class.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocialMediaPickerConfig;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

public final class SocialMediaPickerViewModelFactory implements ViewModelProvider.Factory {

	public final SocialMediaPickerConfig config;
	public final HostEnv env;

	public SocialMediaPickerViewModelFactory(SocialMediaPickerConfig config, HostEnv env) {
		this.config = config;
		this.env = env;
	}

	public final ViewModel create(Class modelClass, CreationExtras extras) {
		return ViewModelFactoryDefaults.createForClass(this, modelClass, extras);
	}

	public final ViewModel create(AssemHost host, CreationExtras extras) {
		return ViewModelFactoryDefaults.createForHost(this, host, extras);
	}

	@Override
	public final <T extends ViewModel> T create(Class<T> modelClass) {
		// Requesting SocialMediaPickerViewModel itself or a supertype such as ViewModel succeeds,
		// while an unrelated type throws IllegalArgumentException.
		if (!modelClass.isAssignableFrom(SocialMediaPickerViewModel.class)) {
			throw new IllegalArgumentException("Illegal ViewModel Class");
		} else {
			return (T)(new SocialMediaPickerViewModel(this.config, this.env));
		}
	}
}
