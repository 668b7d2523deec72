/*
 * Singleton ViewModel factory that builds a StrangerViewModel from session info and a deferred
 * chatroom event ability, both read from the creation extras. The two simpler create overloads go
 * through ViewModelFactoryDefaults.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility;
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.StrangerViewModel;

public final class StrangerViewModelFactory implements ViewModelProvider.Factory {
    public static final StrangerViewModelFactory INSTANCE = new StrangerViewModelFactory();

    @Override
    public ViewModel create(ModelClassReference modelClassReference, ViewModelExtras creationExtras) {
        return ViewModelFactoryDefaults.createFromClassReference(this, modelClassReference, creationExtras);
    }

    @Override
    public ViewModel create(Class modelClass) {
        return ViewModelFactoryDefaults.createFromClass(this, modelClass);
    }

    /**
     * The requested class is not checked; the new StrangerViewModel is cast to T unchecked.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull ViewModelExtras creationExtras) {
        SessionInfo sessionInfo = creationExtras.get(SessionInfoKey2.INSTANCE);
        // Both extras are required, and a missing one throws IllegalArgumentException that names
        // it.
        if (sessionInfo == null) {
            throw new IllegalArgumentException("sessionInfo is null");
        }
        DeferredValue2<? extends ChatroomEventAbility> chatroomEventAbility = creationExtras.get(ChatroomEventAbilityKey.INSTANCE);
        if (chatroomEventAbility == null) {
            throw new IllegalArgumentException("chatroomEventAbility is null");
        }
        return (T) new StrangerViewModel(sessionInfo, chatroomEventAbility);
    }
}
