/*
 * Singleton property reference naming vmCurrentTopic on PostVMState2 for the superclass; get casts
 * its argument to PostVMState2 and returns that field unchanged.
 */
package app.ui;

public final class StateCurrentTopicProperty extends PropertyReference3 {
    public static final StateCurrentTopicProperty INSTANCE = new StateCurrentTopicProperty();

    public StateCurrentTopicProperty() {
        super(PostVMState2.class, "vmCurrentTopic", "getVmCurrentTopic()Lcom/bytedance/android/livesdk/chatroom/api/SpaceTopicContent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PostVMState2) obj).vmCurrentTopic;
    }
}
