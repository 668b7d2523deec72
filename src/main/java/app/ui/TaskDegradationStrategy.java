/*
 * Normal-type strategy whose result is the task-degradation switch from AlbumConfig.PROVIDER; its
 * prepare does nothing.
 */
package app.ui;

/** 任务降级策略 */
public final class TaskDegradationStrategy implements AssembleStrategy<Boolean> {

  @Override
  public String name() {
    return "TaskDegradationStrategy";
  }

  @Override
  public AssembleType getType() {
    return AssembleType.NORMAL_ASSEMBLE;
  }

  @Override
  public AssembleResult<Boolean> execute(ConfigCenter configCenter) {
    return new AssembleResult<Boolean>(AlbumConfig.PROVIDER.isOpenTaskDegradation());
  }

  @Override
  public void prepare() {}
}
