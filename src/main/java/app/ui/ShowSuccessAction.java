/*
 * Recharge action that carries a success event result to be shown.
 */
package app.ui;

public final class ShowSuccessAction extends RechargeAction2 {
    public final RechargeSuccessEvent2 result;

    public ShowSuccessAction(RechargeSuccessEvent2 result) {
        this.result = result;
    }
}
