/*
 * A ViewModel factory that captures the user id, lifecycle owner, page style and texts at
 * construction. Each supported create call builds a new PrivilegeDetailViewModel from those
 * values. The overloads that take creation extras hand this factory to a shared defaults helper.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;

public final class SubscriptionPrivilegeDetailViewModelFactory implements ViewModelProvider.Factory {

    public final long userId;
    public final  LifecycleOwner mLifecycleOwner;
    public  final  PageStyle5 repository;
    public  final String sourceId;
    public  final String subtitle;
    public  final String description;
    public  final String buttonText;
    public final String title;

    /**
     * The ViewModel receives these values as title, subtitle, buttonText, description, which is
     * not the constructor's order. Reordering either list must keep the mapping by name.
     */
    public SubscriptionPrivilegeDetailViewModelFactory(long userId, long privilegeId, LifecycleOwner mLifecycleOwner, PageStyle5 repository, String sourceId, String subtitle, String ignoredText, String title, String description, String buttonText) {

        this.sourceId = sourceId;
        this.subtitle = subtitle;
        this.description = description;
        this.buttonText = buttonText;
        this.title = title;
        this.mLifecycleOwner = mLifecycleOwner;
        this.repository = repository;
        this.userId = userId;
    }

    @Override
    public ViewModel create(KClassRef modelClass, ViewModelCreationExtras extras) {
        // Delegates to the shared defaults helper, passing this factory along with the requested
        // class and extras.
        return ViewModelFactoryDefaults.createForKClass(this, modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The check passes for PrivilegeDetailViewModel or any of its supertypes. The model is
        // built with null as its last argument, and each call returns a new instance.
        if (modelClass.isAssignableFrom(PrivilegeDetailViewModel.class)) {
            //noinspection unchecked
            return (T) new PrivilegeDetailViewModel(userId, mLifecycleOwner, repository, sourceId, title, subtitle, buttonText, description, null);
        }
        // Any class that fails the check throws IllegalArgumentException.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public ViewModel create(Class modelClass, ViewModelCreationExtras extras) {
        return ViewModelFactoryDefaults.createForClass(this, modelClass, extras);
    }

}
