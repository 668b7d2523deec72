/*
 * Bridge method that only passes its context to BridgeMethodBase.
 */
package app.ui;

public final class SimpleHolder extends BridgeMethodBase {
  public SimpleHolder(BridgeContext5 context) {
    super(context);
  }
}
