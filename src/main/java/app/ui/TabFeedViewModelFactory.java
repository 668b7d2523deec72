/*
 * Creates TabFeedViewModel from a feed repository given at construction and a view that callers
 * set on the public field afterwards. The plain create rejects with IllegalArgumentException any
 * class that TabFeedViewModel cannot be assigned to, and the CreationExtras overloads delegate to
 * ViewModelFactoryHelper with this factory.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bytedance.android.livesdk.feed.repository.FeedRepository;
import com.bytedance.android.livesdk.feed.viewmodel.TabFeedViewModel;

import kotlin.reflect.KClass;

public final class TabFeedViewModelFactory implements ViewModelProvider.Factory {
   public final IFeedRepository repository;
   /**
    * Not set by the constructor, so the view model receives null unless this is assigned before
    * create.
    */
   public DrawerFeedView view;

   @Override
   public final <T extends ViewModel> T create(Class<T> modelClass) {
      // isAssignableFrom lets callers ask for TabFeedViewModel or any supertype, so a request for
      // ViewModel itself also passes.
      if (!modelClass.isAssignableFrom(TabFeedViewModel.class)) {
         throw new IllegalArgumentException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("unknown model ").append(modelClass.getName())));
      } else {
         return (T) new TabFeedViewModel(this.repository, this.view);
      }
   }

   @Override
   public final ViewModel create(Class modelClass, CreationExtras extras) {
      return ViewModelFactoryHelper.createForClass(this, modelClass, extras);
   }

   public TabFeedViewModelFactory(FeedRepository repository) {
      this.repository = repository;
   }

   @Override
   public final ViewModel create(KClass modelClass, CreationExtras extras) {
      return ViewModelFactoryHelper.create(this, modelClass, extras);
   }
}
