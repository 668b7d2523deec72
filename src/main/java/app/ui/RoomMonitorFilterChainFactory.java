/*
 * Zero-argument function that creates a new RoomMonitorFilterChain bound to the given
 * RoomPreloadManager on each invoke.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

/**
 * 房间过滤链懒加载工厂 — 创建 RoomMonitorFilterChain。
 */
public final class RoomMonitorFilterChainFactory extends _0mlQ implements Function0 {

    public final RoomPreloadManager owner;

    public RoomMonitorFilterChainFactory(RoomPreloadManager manager) {
        super(0);
        // Every chain this factory makes shares this same owner.
        this.owner = manager;
    }

    @Override  /* invoke() */
    public final Object invoke() {
        return new RoomMonitorFilterChain(this.owner);
    }
}
