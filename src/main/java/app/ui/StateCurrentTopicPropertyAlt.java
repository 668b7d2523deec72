/*
 * Singleton property reference for vmCurrentTopic on PostVMState2; get reads the field after a
 * cast, so passing anything but PostVMState2 throws ClassCastException.
 */
package app.ui;

public final class StateCurrentTopicPropertyAlt extends PropertyReference3 {
    public static final StateCurrentTopicPropertyAlt INSTANCE = new StateCurrentTopicPropertyAlt();

    public StateCurrentTopicPropertyAlt() {
        super(PostVMState2.class, "vmCurrentTopic", "getVmCurrentTopic()Lcom/bytedance/android/livesdk/chatroom/api/SpaceTopicContent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PostVMState2) obj).vmCurrentTopic;
    }
}
