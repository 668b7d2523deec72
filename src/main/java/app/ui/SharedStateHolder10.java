/*
 * A single static SchemaHandlerStageInfo, starting null and shared by every class that reads or
 * writes it.
 */
package app.ui;

public final class SharedStateHolder10 {

    public static SchemaHandlerStageInfo stageInfo;
}
