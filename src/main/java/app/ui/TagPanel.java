/*
 * Interface for a panel that exposes tag info and takes input text.
 */
package app.ui;

public interface TagPanel extends ApiComponent {

    EmojiStickerPanel getTagInfo();

    void setInputText(String link);
}
