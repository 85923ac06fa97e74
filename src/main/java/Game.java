/*
 * Runs the game's canvas and its loop thread. The constructor sets the shared fonts and string
 * table, then builds the HUD, a kart and six pickups, and `run` moves `step` from the labels (-1)
 * through a countdown (0 to 3) to the race (4). During the race the kart drives each frame, and
 * any pickup within its reach is counted in `taken` and dropped from `pickups`. `paint` draws only
 * the labels before the first press, and afterwards the pickups still left, the controls and the
 * HUD. The loop thread writes `step`, `taken` and `pickups`, and `paint` and tests read them.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The game's canvas: the title labels, then the countdown and the race. */
public class Game extends Canvas implements Runnable {
	/**
	 * The size is static so that `Screen.getWidth` can read it without a `Game` reference;
	 * `sizeChanged` keeps it current.
	 */
	public static int canvasWidth = 0;
	public static int canvasHeight = 0;
	/**
	 * `BitmapFont.drawLong` draws through this field, so static drawing works only after a `Game`
	 * has been constructed.
	 */
	public static BitmapFont font = null;
	public static BitmapFont bigFont = null;
	public static BitmapFont messageFont = null;
	/** Size of the string table; key 231, the title, is the highest. */
	public static final int stringCount = 232;
	/** A kart's radius in world units. */
	public static final float collisionRadius = 4f;
	/**
	 * Stays null until the constructor runs, and `getText` dereferences it, so it needs a `Game`
	 * first.
	 */
	private static StringTable strings = null;

	/**
	 * Volatile because `destroyApp` clears it on the MIDlet's thread while `run` polls it on the
	 * game thread.
	 */
	volatile boolean running = true;
	/** -1 while the labels show, then the countdown step; 4 is the race. */
	byte step = -1;
	int taken = 0;
	private final HudOverlay hud;
	/**
	 * The kart starts at the origin heading along +y at 30 units a second, so its progress grows
	 * by about 1.2 units every 40 ms frame.
	 */
	private final Kart kart = new Kart(new Vec3(0, 0, 0), new Vec3(0, 1, 0), 30);
	/** A taken pickup's slot is emptied. */
	private final Pickup[] pickups = new Pickup[6];
	private final Graphics3D g3d = new Graphics3D();
	private final WrappedLabel title;
	private final WrappedLabel intro;

	public Game() {
		canvasWidth = getWidth();
		canvasHeight = getHeight();
		font = new BitmapFont(Font.getFont(Font.FACE_PROPORTIONAL,
				Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xffffff);
		bigFont = new BitmapFont(Font.getFont(Font.FACE_PROPORTIONAL,
				Font.STYLE_BOLD, Font.SIZE_LARGE), 0xffcc00);
		messageFont = new BitmapFont(Font.getFont(Font.FACE_PROPORTIONAL,
				Font.STYLE_BOLD, Font.SIZE_MEDIUM), 0xffffff);
		// Built after `font` because the table is given that font.
		strings = new StringTable("/strings.txt", font);
		setTitle(GameState.titleText);

		hud = new HudOverlay(canvasWidth, canvasHeight);
		hud.addRacer(kart);
		// Track piece starting 40 units along, with a 3 by 3 height grid peaking at its middle
		// point.
		Terrain terrain = new Terrain(40, new float[][] { { 0, 0.05f, 0 },
				{ 0.05f, 0.1f, 0.05f }, { 0, 0.05f, 0 } });
		// Three rows by slot at the terrain's base, then three jittered in the lane further on.
		for (int i = 0; i < 3; i++) {
			// Sideways offsets come out as -20, 0 and 20 for `i` = 0, 1 and 2.
			pickups[i] = new Pickup(i, terrain, i, (i - 1) * Units.cellSize);
			// The second three lie further along at 70, 100 and 130.
			pickups[i + 3] = new Pickup(i + 3, terrain, Units.halfCell,
					70 + 30 * i, Units.halfCell);
		}
		for (int i = 0; i < pickups.length; i++) {
			// Rendered once here against the terrain.
			pickups[i].render(terrain);
		}

		Screen screen = new Screen();
		// Title shows key 231 in the band from y 20 to 50; the intro shows key 1 from y 60 to the
		// bottom edge.
		title = new WrappedLabel(screen, 20, 30, 231, font);
		title.setCentered(true);
		intro = new WrappedLabel(screen, 60, canvasHeight - 60, 1, font);
	}

	public static byte[] getText(int id) {
		return strings.getEntry(id);
	}

	/** The image turned clockwise by 0, 90, 180 or 270 degrees. */
	public static Image rotate(Image image, int degrees) {
		// A null image or 0 degrees comes back unchanged; any other value than 90 or 180 falls
		// through to the 270 turn.
		if (image == null || degrees == 0) {
			return image;
		}
		int transform = javax.microedition.lcdui.game.Sprite.TRANS_ROT270;
		if (degrees == 90) {
			transform = javax.microedition.lcdui.game.Sprite.TRANS_ROT90;
		} else if (degrees == 180) {
			transform = javax.microedition.lcdui.game.Sprite.TRANS_ROT180;
		}
		// Makes a new image, whose width and height swap for 90 and 270.
		return Image.createImage(image, 0, 0, image.getWidth(),
				image.getHeight(), transform);
	}

	/** A linear blend from one colour to the other, down the rows if vertical, else across. */
	public static void fillGradient(Graphics g, int x, int y, int w, int h,
			int fromRGB, int toRGB, boolean vertical) {
		int steps = vertical ? h : w;
		for (int i = 0; i < steps; i++) {
			int rgb = 0;
			// `shift` 0, 8 and 16 visit blue, green and red, so any alpha bits are dropped.
			for (int shift = 0; shift <= 16; shift += 8) {
				int from = (fromRGB >> shift) & 0xff;
				int to = (toRGB >> shift) & 0xff;
				// Example: from 0 to 255 over 3 steps gives 0, 127 and 255; `Math.max` keeps a
				// one-step span from dividing by zero.
				int mix = from + (to - from) * i / Math.max(1, steps - 1);
				rgb |= mix << shift;
			}
			g.setColor(rgb);
			if (vertical) {
				g.fillRect(x, y + i, w, 1);
			} else {
				g.fillRect(x + i, y, 1, h);
			}
		}
	}

	public void run() {
		long last = System.currentTimeMillis();
		long pressedAt = 0;
		while (running) {
			long now = System.currentTimeMillis();
			// `dt` is real elapsed seconds, so movement keeps pace even when a frame runs late.
			float dt = (now - last) / 1000f;
			last = now;
			// A press on either label starts the countdown and fixes the time it counts from.
			if (step < 0 && (title.isPressed() || intro.isPressed())) {
				pressedAt = now;
				step = 0;
				hud.setCountdownStep(step);
			} else if (step >= 0 && step < 4 && now - pressedAt >= 1000 * (step + 1)) {
				// One countdown step a second; step 4 starts the race.
				hud.setCountdownStep(++step);
				if (step == 4) {
					GameState.raceState = 2;
				}
			} else if (step == 4) {
				kart.drive(dt);
				// Race time leaves out the 4000 ms of countdown.
				hud.setElapsed(now - pressedAt - 4000);
				for (int i = 0; i < pickups.length; i++) {
					// The null check skips emptied slots, so each pickup is counted once.
					if (pickups[i] != null && pickups[i].collidesWith(kart)) {
						hud.setPowerUp(pickups[i].getKind());
						hud.setPickupCount(++taken);
						pickups[i] = null;
					}
				}
			}
			// The HUD ticks in every phase, not only during the race.
			hud.tick(dt);
			repaint();
			try {
				// The 40 ms pause caps the loop at about 25 frames a second; an interrupt ends it.
				Thread.sleep(40);
			} catch (InterruptedException e) {
				running = false;
			}
		}
	}

	protected void paint(Graphics g) {
		g.setColor(0x203040);
		g.fillRect(0, 0, canvasWidth, canvasHeight);
		// Before the first press only the labels show.
		if (step < 0) {
			title.drawWrapped(g, 0, 0, -1, false);
			// The intro wraps within the canvas less 8 pixels on each side.
			intro.drawWrapped(g, 8, 0, canvasWidth - 16, true);
			return;
		}
		for (int i = 0; i < pickups.length; i++) {
			Pickup pickup = pickups[i];
			if (pickup != null) {
				pickup.renderFor(g3d, kart);
			}
		}
		// The controls go through the 3D renderer before the 2D HUD is painted.
		hud.drawControls(g3d);
		hud.render(g);
	}

	/**
	 * Both labels get every press, and each marks itself pressed when the press falls inside its
	 * band.
	 */
	protected void pointerPressed(int x, int y) {
		title.handlePress(x, y);
		intro.handlePress(x, y);
	}

	protected void sizeChanged(int w, int h) {
		canvasWidth = w;
		canvasHeight = h;
	}
}
