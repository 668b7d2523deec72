/*
 * Generic contract that turns an ActionRequest into a BlockResult; create does not use T.
 */
package app.ui;

public interface SecurityActionFactory<T extends ActionContext> {
   BlockResult create(ActionRequest request);
}
