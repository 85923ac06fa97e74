import javax.microedition.lcdui.Graphics;

public class WrappedLabel extends Widget {

    public WrappedLabel(Screen screen, int y, int h, int textID,
            BitmapFont font) {
        super(screen, y, h, textID, font);
    }

    public int getTextWidth() {
        return font.stringWidth(Game.getText(textID));
    }

    // draws the text word by word, starting a new line when maxWidth is exceeded
    public void drawWrapped(Graphics g, int x, int y, int maxWidth,
            boolean compact) {
        BitmapFont textFont = font;
        byte[] text = Game.getText(textID);
        int wordX = 0;
        int lineWidth = 0;
        int line = 0;
        int wordStart = 0;
        int lastW = 0;

        // Centred labels switch to Game.font and centre the whole text on the screen.
        if (isCentered()) {
            textFont = Game.font;
            setOffsetX((screen.getWidth() - textFont.stringWidth(text)) / 2);
            --y;
        }

        if (compact) {
            textFont.beginBatch();
        }

        // Runs one past the end so the last word is flushed like one followed by a space.
        for (int i = 0; i <= text.length; ++i) {
            if (i != text.length
                    && text[i] != Game.font.glyphOf(' ')) {
                // lineWidth is the running width of the line; lastW is the width of the current
                // word.
                lineWidth += textFont.charWidth(text[i]);
                lastW += textFont.charWidth(text[i]);
            } else {
                // A negative maxWidth turns wrapping off. On a wrap, the line restarts holding
                // only this word's width.
                if (maxWidth >= 0 && lineWidth > maxWidth
                        && (i < text.length || wordX > 0)) {
                    ++line;
                    wordX = 0;
                    lineWidth = lastW;
                }

                if (i < text.length) {
                    lineWidth += textFont.charWidth(text[i]);
                }

                // Text is drawn only in mode 0, but the width bookkeeping runs in every mode.
                if (GameState.getMode() == 0) {
                    textFont
                            .drawBytes(g, text, wordStart, (i - wordStart), x
                                    + wordX + getLeftPad(), y
                                    + getTopPad() + line
                                    * (textFont.lineHeight(compact) + 1
                                            + lineSpacing), 0);
                }

                // The next word starts after the space, and wordX is where it will be drawn on the
                // line.
                wordStart = i + 1;
                wordX = lineWidth;
                lastW = 0;
            }
        }

        if (compact) {
            textFont.endBatch();
        }
    }

    public final boolean handlePress(int x, int y) {
        if (super.contains(x, y)) {
            setPressed(true);

            return true;
        }
        return false;
    }

}
