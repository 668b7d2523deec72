/*
 * Preloads a fragment off-screen. It wraps the fragment in a DynamicScene, builds a scene
 * environment that renders into a fresh FrameLayout, and initializes it against the host activity.
 * A successful result is one with a root scene that has a view while the host is not destroyed. It
 * is stored in the preload manager's map under the host's hash code, and the first entry for a
 * host also posts a task that adds a lifecycle observer for that host.
 */
package app.ui;

import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.preload.SAFPreloadManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class Task4 implements RunnableTask {

    public final HostActivity host;

    public final Function0<SafFragment> fragmentProvider;

    public final Bundle arguments;

    public Task4(HostActivity scene, SafFragmentProvider provider, Bundle bundle) {
        this.host = scene;
        this.fragmentProvider = provider;
        this.arguments = bundle;
    }

    @Override
    public final void run() {
        Lifecycle.State state = LifecycleUtils5.getLifecycleState(this.host);
        Lifecycle.State destroyed = Lifecycle.State.DESTROYED;
        // A host that is already destroyed gets no preload work at all.
        if (state == destroyed) {
            return;
        }
        SafFragment fragment = this.fragmentProvider.invoke();
        Class cls = fragment.getClass();
        Bundle bundle = this.arguments;
        ViewUtils5.putStringArg("fragmentClass", cls.getName(), bundle);
        DynamicScene dynamicScene = SceneFactory2.create(bundle, true, false, false);
        HostActivity scene = this.host;
        FrameLayoutProvider viewProvider = new FrameLayoutProvider(scene);
        ThreadPolicy2 threadPolicy = SceneDefaults2.DEFAULT_POLICY;
        SAFPreloadManager manager = SAFPreloadManager.INSTANCE;
        ClassLoader classLoader = SAFPreloadManager.class.getClassLoader();
        DirectStateSaveStrategy stateSaveStrategy = new DirectStateSaveStrategy(classLoader);
        SafSceneEnvironment environment = new SafSceneEnvironment(R.id.t9v, viewProvider, scene, dynamicScene, threadPolicy, stateSaveStrategy);
        SceneInitializer initializer = new SceneInitializer(fragment, cls);
        ((CopyOnWriteArrayList) dynamicScene.onChildCreatedCallbacks).add(initializer);
        fragment.onDestroyScene();
        environment.attach(this.host, null);
        try {
            environment.initialize();
        } catch (Exception e) {
            return;
        }
        fragment.dispose2();
        int hashCode = this.host.hashCode();
        Scene rootScene = dynamicScene.rootScene;
        // The host state is read again after initialization; compareTo above zero means any state
        // past DESTROYED.
        if (rootScene != null && rootScene.mView != null && LifecycleUtils5.getLifecycleState(this.host).compareTo(destroyed) > 0) {
            SceneSuccessResult result = new SceneSuccessResult(cls, dynamicScene);
            HostActivity owner = this.host;
            // Locking the manager keeps the check, the creation of a host's list and the add
            // together. Two tasks for the same host thus share one list, and the observer task is
            // posted only once.
            synchronized (manager) {
                ConcurrentHashMap<Integer, List<PreloadCallback15>> hashMap = SAFPreloadManager.preloadMap;
                List<PreloadCallback15> list = hashMap.get(hashCode);
                if (list == null) {
                    Looper mainLooper = Looper.getMainLooper();
                    ViewUtils5.postRunnable2(new BPEAHandler(mainLooper), new PreloadLifecycleTask(hashCode, owner));
                    list = new ArrayList<>();
                    hashMap.put(hashCode, list);
                }
                list.add(result);
            }
        }
    }
}
