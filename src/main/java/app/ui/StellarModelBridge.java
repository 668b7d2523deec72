/*
 * Named bridge contract whose generateModel takes a flag, key, timing callback and continuation.
 */
package app.ui;

public interface StellarModelBridge{
   Object generateModel(boolean flag, String key, ModelGenerateCallback callback, CoroutineContinuation continuation);
   String getBridgeName();
}
