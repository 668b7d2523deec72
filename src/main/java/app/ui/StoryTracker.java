/*
 * Singleton that passes each ISocPubDistributeService call to one implementation chosen at
 * construction. It uses the implementation registered with ServiceRegistry if there is one,
 * otherwise a shared SocPubDistributeServiceImpl kept in a static field of ServiceRegistry. The
 * choice is fixed for the life of INSTANCE, so a service registered later is not picked up.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.service.ISocPubDistributeService;
import com.ss.android.ugc.aweme.service.SocPubDistributeServiceImpl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StoryTracker implements ISocPubDistributeService {
  public static final StoryTracker INSTANCE = new StoryTracker();
  
  public final ISocPubDistributeService service;
  
  public StoryTracker() {
    Object object = ServiceRegistry.getService(ISocPubDistributeService.class, false);
    ISocPubDistributeService found;
    if (object != null) {
      found = (ISocPubDistributeService)object;
    } else {
      // Fall back to a lazily created default implementation
      if (ServiceRegistry.socPubDistributeServiceImpl == null)
        synchronized (ISocPubDistributeService.class) {
          // This second check, made inside the lock, stops a thread that waited for the lock from
          // replacing an instance another thread has already stored.
          if (ServiceRegistry.socPubDistributeServiceImpl == null)
            ServiceRegistry.socPubDistributeServiceImpl = new SocPubDistributeServiceImpl(); 
        }  
      found = ServiceRegistry.socPubDistributeServiceImpl;
    } 
    this.service = found;
  }
  
  @Override
  public final void publishToTargets(SkylightTypeStory story, RecScene scene, List targetIds, List users, Function1 callback) {
    this.service.publishToTargets(story, scene, targetIds, users, callback);
  }
  
  @Override
  public final AvatarMeta getAvatarMeta() {
    return this.service.getAvatarMeta();
  }
  
  @Override
  public final void publishToTargetsSimple(SkylightTypeStory story, RecScene scene, List targetIds, Function1 callback) {
    this.service.publishToTargetsSimple(story, scene, targetIds, callback);
  }
  
  @Override
  public final void clearCache() {
    this.service.clearCache();
  }
  
  @Override
  public final LiveEventHolder createPublishResult(PublishRequest3 request) {
    return this.service.createPublishResult(request);
  }
  
  @Override
  public final boolean isPublishAllowed(User user) {
    return this.service.isPublishAllowed(user);
  }
}
