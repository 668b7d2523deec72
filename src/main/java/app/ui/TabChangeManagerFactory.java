/*
 * ViewModel factory that ignores the requested class and always builds a new TabChangeManager; the
 * unchecked cast types the result as whatever class was asked for.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.main.TabChangeManager;

// Factory that creates TabChangeManager instances.
public final class TabChangeManagerFactory implements ViewModelProvider.Factory {

	@Override
	public final <T extends ViewModel> T create(final Class<T> cls) {
		//noinspection unchecked
		return (T) new TabChangeManager();
	}
}
