package app.ui;

/**
 * 组合 AdWebHost 与 PageLifecycleHelper 的接口
 */
public interface SparkBridgeApi extends AdWebHost, PageLifecycleHelper {
}
