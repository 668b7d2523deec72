package app.ui;

/**
 * Interface for cell types that hold ShortAnswerConfig configuration.
 */
public interface ShortAnswerConfigHolder {

   ShortAnswerConfig getShortAnswerConfig();

   /**
    * Lets the holder's config be replaced after the holder is created.
    */
   void setShortAnswerConfig(ShortAnswerConfig config);
}
