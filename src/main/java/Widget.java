/** A piece of the screen: a full-width band from y, h pixels high, showing one string. */
public class Widget {
    protected final Screen screen;
    protected final int textID;
    protected final BitmapFont font;
    protected int lineSpacing = 0;
    private final int y;
    private final int h;
    private int offsetX = 0;
    private boolean centered = false;
    private boolean pressed = false;

    public Widget(Screen screen, int y, int h, int textID, BitmapFont font) {
        this.screen = screen;
        this.y = y;
        this.h = h;
        this.textID = textID;
        this.font = font;
    }

    public boolean isCentered() {
        return centered;
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    /** The left edge of the text: the offset that centring sets. */
    public int getLeftPad() {
        return offsetX;
    }

    public int getTopPad() {
        return y;
    }

    public boolean contains(int x, int y) {
        return y >= this.y && y < this.y + h;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
