/*
 * Starts the game once, reading the Rotation app property into `GameState`, showing a new `Game`
 * and running its loop on its own thread; `destroyApp` stops that loop.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMIDlet extends MIDlet {
	private Game game = null;

	protected void startApp() {
		// startApp runs again on each resume.
		if (game != null) {
			return;
		}
		String rotation = getAppProperty("Rotation");
		// A missing property means 0; a non-number throws from `parseInt`.
		GameState.rotation = (rotation == null) ? 0 : Integer.parseInt(rotation.trim());
		game = new Game();
		Display.getDisplay(this).setCurrent(game);
		new Thread(game).start();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		if (game != null) {
			game.running = false;
		}
	}
}
