/*
 * Checks where pickups land and how they meet a kart, on a terrain that slopes across x. A
 * pickup's place is read back from the model drawn when the kart is far away. Collision is tried
 * at several kart positions, and the pickup's own turned node is drawn instead of its model when
 * the kart is close.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class PickupTest {
	/** Heights rise from 0 to 2 cells across x, so x 0 (cell 0.5) lies at 1 cell. */
	private static final Terrain SLOPE = new Terrain(40, new float[][] { { 0, 0 }, { 2, 2 } });

	@BeforeClass
	public static void start() throws Exception {
		Config.fixedLayout = true;
		Emulator.startGame();
	}

	/** The model's place: render scales it by a half, then moves it. */
	private static float[] placeOf(Pickup pickup) {
		Graphics3D g3d = new Graphics3D();
		// A kart at (500, 500) is far enough away that the model, not the node, is drawn.
		pickup.renderFor(g3d, new Kart(new Vec3(500, 500, 0), new Vec3(0, 1, 0), 0));
		float[] m = new float[16];
		((Model3D) g3d.lastDrawn).transform.get(m);
		// Scale then translate leaves the translation halved in the last column, hence the
		// doubling.
		return new float[] { 2 * m[3], 2 * m[7], 2 * m[11] };
	}

	@Test
	public void constructorsPlaceAndRenderTakesHeight() {
		Pickup fixed = new Pickup(1, SLOPE, 2, 5f);
		fixed.render(SLOPE);
		// Rendering again, as each frame does, leaves the pickup where it was.
		fixed.render(SLOPE);
		float[] place = placeOf(fixed);
		assertEquals(5f, place[0], 1e-4f);
		assertEquals(40f, place[1], 1e-4f);
		// x 5 is cell 0.75 of the slope, 1.5 cells up.
		assertEquals(1.5f * Units.cellSize - 1.5f, place[2], 1e-3f);

		Pickup laned = new Pickup(4, SLOPE, 10f, 60f, 10f);
		laned.render(SLOPE);
		place = placeOf(laned);
		// The laned pickup stays within 4.5 units of the centre line.
		assertTrue(Math.abs(place[0]) <= 4.5f);
		assertEquals(40f + 50f, place[1], 1e-4f);
		assertEquals(4, laned.getKind());
		// An existing texture path loads into the model's `texture`.
		assertNotNull(Assets.modelLoader.load("/models/rol", "/tex/ro.png", true).texture);
	}

	@Test
	public void collidesWithKartInReach() {
		Pickup pickup = new Pickup(0, SLOPE, 1, 0f);
		pickup.render(SLOPE);
		// The pickup sits at x 0, y 40: a kart 4 units short of it hits, while one 10 units away
		// along y or across x misses.
		assertTrue(pickup.collidesWith(new Kart(new Vec3(0, 36, 0), new Vec3(0, 1, 0), 30)));
		assertFalse(pickup.collidesWith(new Kart(new Vec3(0, 30, 0), new Vec3(0, 1, 0), 30)));
		assertFalse(pickup.collidesWith(new Kart(new Vec3(10, 40, 0), new Vec3(0, 1, 0), 30)));
	}

	@Test
	public void nodeDrawnTurnedUpCloseModelFarOff() {
		Pickup pickup = new Pickup(0, SLOPE, 1, 0f);
		pickup.render(SLOPE);
		Graphics3D g3d = new Graphics3D();
		pickup.renderFor(g3d, new Kart(new Vec3(0, 30, 0), new Vec3(0, 1, 0), 30));
		assertSame(pickup.transform, g3d.lastDrawn);
		float[] m = new float[16];
		pickup.transform.transform.get(m);
		// Half scale times cos 30 means the node is turned 30 degrees.
		assertEquals(0.5f * (float) Math.cos(Math.toRadians(30)), m[0], 1e-4f);

		pickup.renderFor(g3d, new Kart(new Vec3(0, 0, 0), new Vec3(0, 1, 0), 30));
		assertTrue(g3d.lastDrawn instanceof Model3D && g3d.lastDrawn != pickup.transform);
		// One draw per `renderFor` call.
		assertEquals(2, g3d.drawCount);
	}
}
