/*
 * An item view holder that is generic over state and action types and adds one lifecycle-binding
 * hook.
 */
package app.ui;

public interface StateActionHandler<STATE, ACTION extends ActionHandler12<? super STATE>> extends ItemViewHolder25 {
    void bindLifecycle(LifecycleBinding lifecycleBinding);
}
