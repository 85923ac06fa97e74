import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's font. No font art exists, so it draws with a MIDP Font in one colour. A glyph
 * byte is the character's Latin-1 code.
 */
public final class BitmapFont {
    private final Font font;
    private final int colour;
    private boolean batching = false;
    private boolean prepared = false;

    public BitmapFont(Font font, int colour) {
        this.font = font;
        this.colour = colour;
    }

    public byte[] encode(String s) {
        byte[] text = new byte[s.length()];
        for (int i = 0; i < text.length; ++i) {
            text[i] = glyphOf(s.charAt(i));
        }
        return text;
    }

    public byte glyphOf(char c) {
        return (byte) c;
    }

    public int charWidth(byte glyph) {
        return font.charWidth((char) (glyph & 0xff));
    }

    public int stringWidth(String s) {
        return font.stringWidth(s);
    }

    public int stringWidth(byte[] text) {
        return font.stringWidth(toString(text, 0, text.length));
    }

    /** Compact lines are as high as the font's ascent, others its full height. */
    public int lineHeight(boolean compact) {
        return compact ? font.getBaselinePosition() : font.getHeight();
    }

    // Within a batch the Graphics gets the font and colour once, on the first draw.
    public void beginBatch() {
        batching = true;
        prepared = false;
    }

    public void endBatch() {
        batching = false;
        prepared = false;
    }

    public void drawString(Graphics g, String s, int x, int y) {
        draw(g, s, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /** Anchor 0 stands for TOP | LEFT, as in MIDP. */
    public void drawBytes(Graphics g, byte[] text, int offset, int length, int x,
            int y, int anchor) {
        draw(g, toString(text, offset, length), x, y,
                anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
    }

    public static void drawInt(Graphics g, int value, int x, int y) {
        drawLong(g, value, x, y);
    }

    public static void drawLong(Graphics g, long value, int x, int y) {
        Game.font.drawString(g, String.valueOf(value), x, y);
    }

    private void draw(Graphics g, String s, int x, int y, int anchor) {
        if (!prepared) {
            g.setFont(font);
            g.setColor(colour);
            prepared = batching;
        }
        g.drawString(s, x, y, anchor);
    }

    private static String toString(byte[] text, int offset, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; ++i) {
            chars[i] = (char) (text[offset + i] & 0xff);
        }
        return new String(chars);
    }
}
