/** The screen the widgets sit on: the game's canvas. */
public class Screen {
    public int getWidth() {
        return Game.canvasWidth;
    }
}
