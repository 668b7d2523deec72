/*
 * Forwards each of its ITagService methods unchanged to one delegate chosen at construction. The
 * constructor prefers the instance returned by ServiceRegistry2.getService. When that is null, it
 * falls back to a TagServiceImpl shared through ServiceRegistry2.tagServiceImpl, which is created
 * under a lock only when that field is null. Because INSTANCE is built during class
 * initialization, its delegate is fixed at that point, and a service registered later is not used
 * by it.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;

import com.bytedance.router.OnActivityResultCallback;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.InteractionTagUserInfo;
import com.ss.android.ugc.aweme.tag.service.ITagService;
import com.ss.android.ugc.aweme.tag.service.TagServiceImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TagServiceProxy implements ITagService {
    public static final TagServiceProxy INSTANCE = new TagServiceProxy();
    /**
     * Never reassigned after construction; each interface method calls the same-named method on it
     * with the same arguments and returns its result.
     */
    public final ITagService delegate;

    public TagServiceProxy() {
        Object service = ServiceRegistry2.getService(ITagService.class, false);
        if (service != null) {
            this.delegate = (ITagService) service;
            return;
        }
        // Double-checked creation: the unlocked test skips the lock once the shared impl exists,
        // and the second test inside the lock on ITagService.class stops two threads from each
        // creating one.
        if (ServiceRegistry2.tagServiceImpl == null) {
            synchronized (ITagService.class) {
                if (ServiceRegistry2.tagServiceImpl == null) {
                    ServiceRegistry2.tagServiceImpl = new TagServiceImpl();
                }
            }
        }
        // The fallback is read back from the shared field, so every proxy built this way uses the
        // same TagServiceImpl.
        this.delegate = ServiceRegistry2.tagServiceImpl;
    }

    @Override // com.ss.android.ugc.aweme.tag.service.ITagService
    public void init() {
        this.delegate.init();
    }

    @Override // com.ss.android.ugc.aweme.tag.service.ITagService
    public void startTagEdit(Context context, String str, Aweme aweme, int i, List<InteractionTagUserInfo> list, OnActivityResultCallback callback) {
        this.delegate.startTagEdit(context, str, aweme, i, list, callback);
    }

    @Override // com.ss.android.ugc.aweme.tag.service.ITagService
    public int getTagCount() {
        return this.delegate.getTagCount();
    }

    @Override // com.ss.android.ugc.aweme.tag.service.ITagService
    public LiveData getTagLiveData(LifecycleRegistry registry) {
        return this.delegate.getTagLiveData(registry);
    }

    @Override // com.ss.android.ugc.aweme.tag.service.ITagService
    public void fetchTagUsers(HostActivity host, String str, Aweme aweme, int i, List<InteractionTagUserInfo> list, ThreeArgCallback<? super List<InteractionTagUserInfo>, ? super Boolean, ? super Boolean, Unit> callback) {
        this.delegate.fetchTagUsers(host, str, aweme, i, list, callback);
    }

    @Override // com.ss.android.ugc.aweme.tag.service.ITagService
    public void checkPermission(HostActivity host, boolean z, Function0<Unit> function0) {
        this.delegate.checkPermission(host, z, function0);
    }

    @Override // com.ss.android.ugc.aweme.tag.service.ITagService
    public void showTagDialog(HostActivity host, Aweme aweme, String str, String str2) {
        this.delegate.showTagDialog(host, aweme, str, str2);
    }

    @Override // com.ss.android.ugc.aweme.tag.service.ITagService
    public MentionPanelHost getTagInfo() {
        return this.delegate.getTagInfo();
    }
}
