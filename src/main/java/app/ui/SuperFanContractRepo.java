/*
 * Pairs the order repository, used as the super-fan response callback, with a fresh contract
 * creator instance.
 */
package app.ui;

import alrelin.api.fans.CreateSuperFanContractResult;

public final class SuperFanContractRepo {
    public final SuperFanContractCreator creator = new SuperFanContractCreator();

    public final ResponseCallback<CreateSuperFanContractResult> callback;

    public SuperFanContractRepo(OrderRepository orderRepo) {
        this.callback = orderRepo;
    }
}
