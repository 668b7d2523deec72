/*
 * Returns one shared TakoCardContainerSharedVM per lifecycle and container kind, keyed by the
 * lifecycle's hash code, a hyphen and the kind's name, so a hash of 42 gives "42-" followed by
 * that name. A hit comes from the view model's global concurrent instance map. A miss gets a view
 * model from SharedViewModelProvider and attaches a VmCloseable that carries the same key.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SharedViewModelProvider;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.tako.arch.protocol.TakoCardContainerSharedVM;

import java.util.concurrent.ConcurrentHashMap;

public final class TakoVmProvider {
   public static final TakoCardContainerSharedVM obtainCardContainerVM(Lifecycle lifecycle, ContainerKind containerKey) {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append(lifecycle.hashCode());
      builder.append('-');
      builder.append(containerKey.name());
      String key = StringBuilderUtils.build(builder);
      ConcurrentHashMap instances = TakoCardContainerSharedVM.instanceMap.getValue();
      TakoCardContainerSharedVM cached = (TakoCardContainerSharedVM)instances.get(key);
      TakoCardContainerSharedVM vm = cached;
      if(cached == null) {
         vm = (TakoCardContainerSharedVM)(new SharedViewModelProvider(new ViewModelProvider.NewInstanceFactory())).get(lifecycle, containerKey.name(), TakoCardContainerSharedVM.class);
         vm.addCloseable(new VmCloseable(key));
         // putIfAbsent settles concurrent misses: if another thread stored a view model first,
         // that one is returned and the one just obtained is not cached.
         TakoCardContainerSharedVM existing = (TakoCardContainerSharedVM)instances.putIfAbsent(key, vm);
         TakoCardContainerSharedVM result = existing;
         if(existing == null) {
            result = vm;
         }

         vm = result;
      }

      return vm;
   }
}
