/*
 * Checks `HudOverlay` against the emulator's canvas size. The controls are drawn only after the
 * countdown and extra draws appear once a power-up is held. Positions follow rotation and split
 * screen, and race and countdown frames put ink on screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class HudTest {
	@BeforeClass
	public static void start() throws Exception {
		Emulator.startGame();
	}

	private static HudOverlay hud(int rotation) {
		// Rotation is set before construction so the new overlay starts in it.
		GameState.rotation = rotation;
		return new HudOverlay(Game.canvasWidth, Game.canvasHeight);
	}

	@Test
	public void controlsShowAfterCountdownWithPowerUpHighlight() {
		HudOverlay hud = hud(0);
		Graphics3D g3d = new Graphics3D();
		hud.setCountdownStep((byte) 2);
		hud.drawControls(g3d);
		// At countdown step 2 no controls are drawn.
		assertEquals(0, g3d.drawCount);
		hud.setCountdownStep((byte) 4);
		hud.drawControls(g3d);
		assertEquals(3, g3d.drawCount);
		assertEquals(Game.canvasWidth, g3d.viewportWidth);
		hud.setPowerUp(1);
		hud.drawControls(g3d);
		// `drawCount` adds up across calls, so the call with a power-up drew four times.
		assertEquals(3 + 4, g3d.drawCount);
	}

	@Test
	public void layoutFollowsRotation() {
		int w = Game.canvasWidth;
		int h = Game.canvasHeight;
		HudOverlay hud = hud(0);
		assertEquals(0, hud.posX);
		assertEquals(15, hud.labelX);

		GameState.rotation = 90;
		hud.updateLayout();
		// At 90 degrees the places are measured back from the right and bottom edges.
		assertEquals(w - 30, hud.posX);
		assertEquals(h - 43, hud.labelY);
		assertEquals(w - 3, hud.labelX);
		GameState.splitScreen = true;
		hud.updateLayout();
		// Split screen lifts the label by 28 more pixels and pulls it 2 to the left.
		assertEquals(h - 43 - 28, hud.labelY);
		assertEquals(w - 5, hud.labelX);
		GameState.splitScreen = false;

		GameState.rotation = 270;
		hud.updateLayout();
		assertEquals(30, hud.posX);
		assertEquals(h, hud.posY);
		assertEquals(h - 1, hud.rowY);
	}

	private static int[] rendered(HudOverlay hud) {
		Image image = Emulator.blank(Game.canvasWidth, Game.canvasHeight);
		hud.render(image.getGraphics());
		return Emulator.ink(image);
	}

	@Test
	public void rotatedRaceHudDraws() {
		GameState.raceState = 2;
		// Runs for 90 and then 270 only.
		for (int rotation = 90; rotation <= 270; rotation += 180) {
			HudOverlay hud = hud(rotation);
			hud.setCountdownStep((byte) 4);
			hud.setElapsed(12345);
			assertNotNull(rendered(hud));
		}
	}

	@Test
	public void countdownDrawsItsText() {
		GameState.raceState = 0;
		HudOverlay hud = hud(0);
		// Before any countdown step nothing is drawn.
		assertNull(rendered(hud));
		hud.setCountdownStep((byte) 0);
		int[] ink = rendered(hud);
		assertTrue(ink[1] >= Game.canvasHeight / 3);
		// The ink's left and right edges summing to the width within 2 pixels means the text is
		// centred.
		assertTrue(Math.abs(ink[0] + ink[2] - Game.canvasWidth) <= 2);
	}
}
