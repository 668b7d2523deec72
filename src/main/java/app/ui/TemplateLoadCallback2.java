/*
 * Two-outcome template callback: success gets bytes and either response, failure an error string.
 */
package app.ui;

/**
 * Callback for template loading results.
 */
public abstract class TemplateLoadCallback2 {

    public abstract void onSuccess(byte[] bytes, ResourceResponse2 fetchContext, ResourceResponse3 fetchRequest);

    public abstract void onFailure(String error);
}
