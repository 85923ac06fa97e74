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
            boolean rightAligned) {
        BitmapFont waw = font;
        byte[] text = Game.getText(textID);
        int lw = 0;
        int paragraphs = 0;
        int g2 = 0;
        int _st = 0;
        int lastW = 0;

        // Centred labels switch to Game.font and centre the whole text on the screen.
        if (isCentered()) {
            waw = Game.font;
            setOffsetX((screen.getWidth() - waw.stringWidth(text)) / 2);
            --y;
        }

        if (rightAligned) {
            waw.beginBatch();
        }

        // Runs one past the end so the last word is flushed like one followed by a space.
        for (int i = 0; i <= text.length; ++i) {
            if (i != text.length
                    && text[i] != Game.font.glyphOf(' ')) {
                // paragraphs is the running width of the line; lastW is the width of the current
                // word.
                paragraphs += waw.charWidth(text[i]);
                lastW += waw.charWidth(text[i]);
            } else {
                // A negative maxWidth turns wrapping off. On a wrap, the line restarts holding
                // only this word's width.
                if (maxWidth >= 0 && paragraphs > maxWidth
                        && (i < text.length || lw > 0)) {
                    ++g2;
                    lw = 0;
                    paragraphs = lastW;
                }

                if (i < text.length) {
                    paragraphs += waw.charWidth(text[i]);
                }

                // Text is drawn only in mode 0, but the width bookkeeping runs in every mode.
                if (GameState.getMode() == 0) {
                    waw
                            .drawBytes(g, text, _st, (i - _st), x
                                    + lw + getLeftPad(), y
                                    + getTopPad() + g2
                                    * (waw.lineHeight(rightAligned) + 1
                                            + lineSpacing), 0);
                }

                // The next word starts after the space, and lw is where it will be drawn on the
                // line.
                _st = i + 1;
                lw = paragraphs;
                lastW = 0;
            }
        }

        if (rightAligned) {
            waw.endBatch();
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
