/*
 * Error consumer that logs a failed BLE scan result with its throwable on the connect-now channel,
 * bracketed by method-trace begin and end calls.
 */
package app.ui;

public final class ScanErrorConsumer<T> implements Consumer2 {
    public static final ScanErrorConsumer INSTANCE = new ScanErrorConsumer<>();

    public ScanErrorConsumer() {
    }

    @Override
    public final void accept(Object value) {
        MethodTracer.begin("NearbyBleManager@47fb.startBleScan$4");
        Throwable it = (Throwable) value;
        ImLogger.instance.channel(LogChannel.CONNECT_NOW).e("NearbyBleManager", "Error get BLE scan results", it);
        MethodTracer.end("NearbyBleManager@47fb.startBleScan$4");
    }
}
