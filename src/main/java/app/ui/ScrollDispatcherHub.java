/*
 * Registers page plugins with up to four dispatchers, chosen by which callback interfaces each
 * plugin implements. It also relays RecyclerView scroll callbacks to plugins that implement
 * ScrollEventListener. addListener attaches the host before routing the plugin to dispatchers.
 * removeListener unregisters the plugin from every set before asking it to report metrics, so a
 * reporter gets no further events from these dispatchers while it reports. All the sets are
 * copy-on-write, so registration during event delivery is allowed.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 分发器聚合
 * <p>
 * 聚合生命周期、可见性、组件绑定、请求四个维度的分发器，
 * 提供统一的插件注册和注销入口，并作为 RecyclerView 滚动监听器
 * 将滚动事件分发给实现了 {@link ScrollEventListener} 的插件。
 */
public final class ScrollDispatcherHub extends ScrollListenerBase{
    public final FragmentLifecycleDispatcher lifecycleDispatcher;
    public final VisibilityDispatcher visibilityDispatcher;
    public final ComponentBindDispatcher componentBindDispatcher;
    public final CompositeRequestListener requestDispatcher;
    /**
     * Holds every registered plugin in insertion order; scroll events are routed from this set
     * rather than through a separate dispatcher.
     */
    public final CopyOnWriteArraySet<RavenPageListener> listeners = new CopyOnWriteArraySet<>();

    public ScrollDispatcherHub(
            FragmentLifecycleDispatcher fragmentLifecycleDispatcher,
            VisibilityDispatcher visibilityDispatcher,
            ComponentBindDispatcher getComponentBindDispatcher,
            CompositeRequestListener getRequestDispatcher
    ) {
        this.lifecycleDispatcher = fragmentLifecycleDispatcher;
        this.visibilityDispatcher = visibilityDispatcher;
        this.componentBindDispatcher = getComponentBindDispatcher;
        this.requestDispatcher = getRequestDispatcher;
    }

    /**
     * 注册插件：加入聚合集合并向各维度分发器完成注册
     */
    public void addListener(RavenPageListener listener, RavenPageHost host) {
        // Adding a plugin that is already present changes no set, but attach still runs again.
        this.listeners.add(listener);
        listener.attach(host);
        // The checks are independent ifs, so a plugin that implements several interfaces, for
        // example lifecycle and request callbacks, lands in each matching dispatcher.
        if (listener instanceof FragmentLifecycleCallbacks4) {
            this.lifecycleDispatcher.listeners.add((FragmentLifecycleCallbacks4) listener);
        }
        if (listener instanceof VisibilityListener) {
            this.visibilityDispatcher.listeners.add((VisibilityListener) listener);
        }
        if (listener instanceof ComponentBindCallback) {
            this.componentBindDispatcher.listeners.add((ComponentBindCallback) listener);
        }
        if (listener instanceof RequestListener6) {
            this.requestDispatcher.listeners.add((RequestListener6) listener);
        }
    }

    /**
     * The host argument is not read; removal works from the plugin alone.
     */
    public void removeListener(RavenPageListener listener, RavenPageHost host) {
        if (listener instanceof FragmentLifecycleCallbacks4) {
            this.lifecycleDispatcher.listeners.remove((FragmentLifecycleCallbacks4) listener);
        }
        if (listener instanceof VisibilityListener) {
            this.visibilityDispatcher.listeners.remove((VisibilityListener) listener);
        }
        if (listener instanceof ComponentBindCallback) {
            this.componentBindDispatcher.listeners.remove((ComponentBindCallback) listener);
        }
        if (listener instanceof RequestListener6) {
            this.requestDispatcher.listeners.remove((RequestListener6) listener);
        }
        // reportMetrics runs only after the plugin has left every set; for RequestMetricsReporter
        // this logs the costs and clears its host.
        this.listeners.remove(listener);
        listener.reportMetrics();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Each ScrollEventListener gets only the deltas here; the RecyclerView itself is passed
        // only for state changes.
        ScrollEventListener listener1 = null;
        for (RavenPageListener listener : listeners) {
            if (listener instanceof ScrollEventListener) {
                listener1 = (ScrollEventListener) listener;
                listener1.onScrolled(dx, dy);
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        ScrollEventListener listener1 = null;
        for (RavenPageListener listener : listeners) {
            if (listener instanceof ScrollEventListener) {
                listener1 = (ScrollEventListener) listener;
                // State values follow RecyclerView's SCROLL_STATE constants: 0 idle, 1 dragging, 2
                // settling.
                listener1.onScrollStateChanged(recyclerView,i);
            }
        }

    }
}
