/*
 * Runs the whole game in the emulator: a press starts the countdown, each step 0 to 4 is seen, the
 * race begins and the kart takes a pickup.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameStartTest {
	@Test
	public void pressStartsCountdownThenRaceTakesPickup() throws Exception {
		// A pickup lies on the kart's line at the track's base.
		Config.fixedLayout = true;
		Game game = Emulator.startGame();
		Thread.sleep(300);
		assertEquals(-1, game.step);

		// y 70 lies in the intro's band.
		game.pointerPressed(10, 70);
		int seenSteps = 0;
		for (int i = 0; i < 200 && game.taken == 0; i++) {
			if (game.step >= 0) {
				// One bit per step seen; polling every 50 ms catches steps a second apart, and
				// 0x1f means steps 0 to 4 all showed.
				seenSteps |= 1 << game.step;
			}
			Thread.sleep(50);
		}
		assertEquals("countdown steps 0 to 4", 0x1f, seenSteps);
		assertEquals(2, GameState.raceState);
		assertTrue(game.taken > 0);
	}
}
