/*
 * State of one ViewStub: the constructor registers a StubInflateListener on the stub, which later
 * fills binding and inflatedView; owner must be set before the stub inflates.
 */
package app.ui;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;

public final class StubHolder2 {
   public ViewDataBinding binding;
   public View inflatedView;
   public StubBinding owner;

   public StubHolder2(ViewStub stub) {
      ViewStub.OnInflateListener listener = new StubInflateListener(this);
      stub.setOnInflateListener(listener);
   }
}
