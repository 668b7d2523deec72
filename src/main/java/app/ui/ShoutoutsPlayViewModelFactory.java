/*
 * ViewModel factory that returns a new ShoutoutsPlayViewModel for any requested class. The
 * overloads that take extras hand off to ViewModelFactoryDefaults.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.shoutouts.player.ShoutoutsPlayViewModel;

public final class ShoutoutsPlayViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // Because the cast is unchecked, a request for a different class is not caught here.
        return (T) new ShoutoutsPlayViewModel();
    }

    @Override
    public final ViewModel create(ModelClassKey modelClass, ViewModelExtras extras) {
        return ViewModelFactoryDefaults.createForKey(this, modelClass, extras);
    }

    @Override
    public final ViewModel create(Class cls, ViewModelExtras extras) {
        return ViewModelFactoryDefaults.createWithExtras(this, cls, extras);
    }
}
