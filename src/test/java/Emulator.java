import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the game in MicroEmulator's headless device, as the README's headless command does. */
final class Emulator {
	static Game startGame() throws InterruptedException {
		Headless.main(new String[] { "--appclassloader", "system", "--propertiesjad", "game.jad",
				"GameMIDlet" });
		for (int i = 0; i < 200; i++) {
			if (MIDletBridge.getCurrentMIDlet() instanceof GameMIDlet) {
				Object current = Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
				if (current instanceof Game) {
					return (Game) current;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("the game did not start");
	}

	static Image blank(int width, int height) {
		Image image = Image.createImage(width, height);
		Graphics g = image.getGraphics();
		g.setColor(0);
		g.fillRect(0, 0, width, height);
		return image;
	}

	/** The box {minX, minY, maxX, maxY} of the pixels that are not black, or null if none. */
	static int[] ink(Image image) {
		int w = image.getWidth();
		int h = image.getHeight();
		int[] rgb = new int[w * h];
		image.getRGB(rgb, 0, w, 0, 0, w, h);
		int[] box = null;
		for (int i = 0; i < rgb.length; i++) {
			if ((rgb[i] & 0xffffff) != 0) {
				int x = i % w;
				int y = i / w;
				if (box == null) {
					box = new int[] { x, y, x, y };
				}
				box[0] = Math.min(box[0], x);
				box[1] = Math.min(box[1], y);
				box[2] = Math.max(box[2], x);
				box[3] = Math.max(box[3], y);
			}
		}
		return box;
	}
}
