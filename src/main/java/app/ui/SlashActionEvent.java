/*
 * Base event that carries the business name given when it is built.
 */
package app.ui;

public abstract class SlashActionEvent extends PoiEvent2 {
   public final String bizName;

   public SlashActionEvent(String bizName) {
      this.bizName = bizName;
   }
}
