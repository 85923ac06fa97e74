/*
 * Checks that string tables load keyed entries as font-encoded bytes, including the title the game
 * shows. A missing file gives null entries rather than failing. It also checks that labels wrap
 * when narrow and centre when asked, and that a press marks a label only inside its band.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextTest {
	@BeforeClass
	public static void start() throws Exception {
		Emulator.startGame();
	}

	@Test
	public void stringTableLoadsKeyedLines() {
		StringTable shipped = new StringTable("/strings.txt", Game.font);
		assertNotNull(GameState.titleText);
		// The title text matches entry 231 of the shipped table, encoded the same way.
		assertArrayEquals(Game.font.encode(GameState.titleText), shipped.getEntry(231));
		assertArrayEquals(shipped.getEntry(1), Game.getText(1));

		StringTable table = new StringTable("/repeat.txt", Game.font);
		assertArrayEquals(Game.font.encode("new"), table.getEntry(5));
		assertArrayEquals(Game.font.encode("lap: one"), table.getEntry(7));

		// A missing file still builds a table, which has no entries.
		assertNull(new StringTable("/missing.txt", Game.font).getEntry(231));
	}

	private static int[] drawn(WrappedLabel label, int maxWidth) {
		Image image = Emulator.blank(Game.canvasWidth, 200);
		label.drawWrapped(image.getGraphics(), 0, 0, maxWidth, false);
		return Emulator.ink(image);
	}

	@Test
	public void labelWrapsAndCentres() {
		Screen screen = new Screen();
		int lineHeight = Game.font.lineHeight(false);
		// At width 1000 the text stays within one line; at 60 it wraps past it.
		assertTrue(drawn(new WrappedLabel(screen, 0, 100, 1, Game.font), 1000)[3] < lineHeight);
		assertTrue(drawn(new WrappedLabel(screen, 0, 100, 1, Game.font), 60)[3] > lineHeight);

		WrappedLabel title = new WrappedLabel(screen, 10, 20, 231, Game.font);
		title.setCentered(true);
		// The margin is half the width left over by the text; the ink must start no further left.
		int margin = (Game.canvasWidth - title.getTextWidth()) / 2;
		assertTrue(margin > 0);
		assertTrue(drawn(title, -1)[0] >= margin);
	}

	@Test
	public void pressMarksLabelWhenInside() {
		WrappedLabel label = new WrappedLabel(new Screen(), 100, 20, 1, Game.font);
		// The band covers y 100 to 119, so y 130 misses and y 110 hits.
		assertFalse(label.handlePress(5, 130));
		assertFalse(label.isPressed());
		assertTrue(label.handlePress(5, 110));
		assertTrue(label.isPressed());
	}
}
