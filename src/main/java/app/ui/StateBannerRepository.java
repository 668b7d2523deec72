/*
 * Repository contract that exposes two state streams and a setter taking a StateHolder.
 */
package app.ui;

public interface StateBannerRepository extends StateRepository {
    StateFlow2 getPrimaryState();

    EventFlow getSecondaryState();

    void setState(StateHolder stateHolder);
}
