/*
 * Describes one loaded strategy: its name and graph config, the start and end node ids read from
 * that config, and the set of nodes that belong to it.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.config.GraphConfig;

import java.util.HashSet;

public final class StrategyEntry {
    public final String name;
    public final GraphConfig config;
    public final Long startNodeId;
    public final Long endNodeId;
    public final HashSet<StrategyNode2> nodes;
    public StrategyNode2 firstNode;
    public StrategyNode2 lastNode;

    public StrategyEntry(String name, GraphConfig config) {
        this.name = name;
        this.config = config;
        this.nodes = new HashSet<>();
        String startNode = config.config.startNode;
        // Node ids are parsed as longs, so "12" gives 12, while a non-numeric string or a null
        // value gives null.
        this.startNodeId = startNode != null ? StringsKt.toLongOrNull(startNode) : null;
        String endNode = config.config.endNode;
        this.endNodeId = endNode != null ? StringsKt.toLongOrNull(endNode) : null;
    }
}
