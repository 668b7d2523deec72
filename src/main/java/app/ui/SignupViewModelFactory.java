/*
 * ViewModelProvider factory that builds SignupViewModel instances around the Intent given at
 * construction; it is used by SignupViewModelHelper.createModel.
 */
package app.ui;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel;

public final class SignupViewModelFactory implements ViewModelProvider.Factory {

    public final Intent intent;

    public SignupViewModelFactory(Intent intent) {
        this.intent = intent;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom accepts SignupViewModel or any supertype of it, so asking for
        // ViewModel.class also yields a SignupViewModel; any unrelated class throws
        // IllegalArgumentException naming that class.
        if (cls.isAssignableFrom(SignupViewModel.class)) {
            return (T) new SignupViewModel(this.intent);
        }
        throw new IllegalArgumentException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Unknown ViewModel class: ").append(cls.getName())));
    }

    /**
     * Creation from an AssemType and CreationExtras is passed to ViewModelFactoryHelper together
     * with this factory.
     */
    @Override
    public ViewModel create(AssemType assemType, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createFromKClass(this, assemType, creationExtras);
    }

    /**
     * The Class plus CreationExtras overload also delegates to ViewModelFactoryHelper, passing
     * this factory.
     */
    @Override
    public ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createFromJavaClass(this, cls, creationExtras);
    }
}
