/*
 * Draws a racing HUD onto a canvas and three on-screen touch buttons through a 3D pass, and also
 * holds a static adaptive arithmetic coder for byte arrays. Callers push race state through the
 * setters and call tick with elapsed time. They then call render for the 2D layer and drawControls
 * for the buttons, and both skip most output until the countdown step reaches 4. Layout depends on
 * GameState's mode, with 0 upright and 1 and 3 rotated, and updateLayout turns cached images by
 * the rotation change since its last full run. compress and decompress share the same 23-bit model
 * and must stay in step.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Transform;

public class HudOverlay {

	protected int screenWidth = 0;
	protected int screenHeight = 0;

	protected int timeSec = 0;
	protected long elapsedMillis = 0;

	private Image imgIcon1 = null;
	private Image imgIcon2 = null;
	private Image imgIcon3 = null;
	private Image imgIcon4 = null;
	private Image imgLapBadge = null;

	protected int posX = 0;
	protected int posY = 0;

	protected int labelX = 0;
	protected int labelY = 0;
	protected int rowY = 0;

	private int maxLaps = 0;

	private Image imgOverlay = null;
	private Kart[] racers = null;
	private int[] racerStats = null;
	private int racerCount = 0;
	private int lap = 0;
	private byte countdown;
	/**
	 * Rotation, in degrees, that the cached images currently reflect; render compares it with
	 * GameState to decide whether to lay out again.
	 */
	private int lastRotation = 0;

	/**
	 * Values above -100 show the slide bar; the sign picks which side of centre it fills, and each
	 * 1.0 of magnitude covers 40 pixels.
	 */
	private float slideProgress;
	private Image imgBar = null;
	private float timerLeft = 0;
	private int pickupCount = 0;
	private String message;
	private float messageTimer = 0;
	private int messageWidth = 0;

	private Image img = null;
	private Image img2 = null;
	private Image img3 = null;
	private int powerUp;

	protected int lapIndex = 0;
	private int bonusSeconds = 0;
	private Button leftButton = null;
	private Button rightButton = null;
	private Button pauseButton = null;
	private Button touchedButton = null;
	private Transform xform = null;

	public HudOverlay(int width, int height) {
		countdown = 5;
		slideProgress = -100;
		message = "";
		powerUp = -1;
		screenWidth = width;
		screenHeight = height;
		// updateLayout overwrites screenWidth and screenHeight with Game's canvas size, so the
		// arguments only hold until this call.
		updateLayout();
		// xform is still null in a new instance, so the buttons and lap badge load once per
		// instance; if a resource read throws, the trace is printed and the images after it stay
		// unloaded.
		if (xform == null) {
			xform = new Transform();
			try {
				Image leftImage = Image.createImage(ResourceLoader.open("/tex/left.png"));
				leftButton = new Button(leftImage, false, true, false);
				Image rightImage = Image.createImage(ResourceLoader.open("/tex/right.png"));
				rightButton = new Button(rightImage, false, true, false);
				Image pauseImage = Image.createImage(ResourceLoader.open("/tex/pause.png"));
				pauseButton = new Button(pauseImage, false, true, false);
				Image touchedImage = Image.createImage(ResourceLoader.open("/tex/touched.png"));
				touchedButton = new Button(touchedImage, false, true, false);
				imgLapBadge = Image.createImage(ResourceLoader.open("/tex/lap.png"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public HudOverlay() {
	}

	/**
	 * Encodes data with an adaptive arithmetic coder over a 23-bit interval [x1, x2], where every
	 * symbol starts with count 1 and gains one after it is coded. Here higher is the cumulative
	 * count below the symbol and lower is that plus its own count, so the interval is cut to the
	 * share [higher, lower) of totalFreq. Returns null if the bit writer throws.
	 */
	public static byte[] compress(byte[] data) {
		BitEncoder oz = new BitEncoder();
		int x1 = 0x0000, x2 = 0x007FFFFF, pending = 0, c = 0;
		int[] freq = new int[257]; // tablica czestotliwosci wystapien. 256 = eof
		for (int i = 0; i < 257; i++)
			freq[i] = 1; // na poczatku kazdy element wystepuje raz
		int totalFreq = 257; // suma czestotliwosci
		try {
			for (int i = 0; i < data.length + 1; i++) {

				int higher, lower;
				if (i == data.length) { // wszystkie znaki wejsciowe
										// potraktowane: kodowanie eof
					higher = totalFreq - 1;
					lower = totalFreq;
				} else {
					c = (data[i] & 0xff);
					higher = 0;
					for (int j = 0; j < c; j++)
						higher += freq[j];
					lower = higher + freq[c];
				}
				// Worked example for a first byte 0: range is 0x800000 = 8388608, and 8388608 /
				// 257 = 32640, so x2 becomes 32639 and x1 stays 0. The interval then lies in the
				// lower half, and the loop below emits zeros while doubling it.
				int range = x2 - x1 + 1;
				x2 = x1 + ((range / totalFreq) * lower) - 1; // wyznaczenie
																// nowej
																// granicy!
				x1 = x1 + ((range / totalFreq) * higher); // wyznaczenie nowej
				// While the interval sits wholly in the lower half (below 0x400000) or the upper
				// half, its leading bit is settled: emit it, then the deferred opposite bits, and
				// scale the interval back up.
				while ((x2 < 0x00400000) || (x1 >= 0x00400000)) {
					if (x2 < 0x00400000) {
						oz.write((byte) 0);
						x1 <<= 1;
						x2 = (x2 << 1) + 1;
						for (; pending > 0; --pending)
							oz.write((byte) 1); // zalegle bity
					} else if (x1 >= 0x00400000) {
						oz.write((byte) 1);
						x1 = (x1 - 0x00400000) << 1;
						x2 = ((x2 - 0x00400000) << 1) + 1;
						for (; pending > 0; --pending)
							oz.write((byte) 0);
					}
				}
				// When the interval straddles the middle inside the second and third quarters
				// (0x200000 to 0x600000), no bit is known yet, so it is widened around the centre
				// and one pending opposite bit is counted for the next settled bit.
				while ((x1 >= 0x00200000) && (x2 < 0x00600000)) {
					pending++;
					x1 = (x1 - 0x00200000) << 1;
					x2 = ((x2 - 0x00200000) << 1) + 1;
				}
				// Raising the count after coding keeps encoder and decoder models identical, since
				// decompress raises the same count after each decoded byte.
				freq[c]++; // korektura by wyznaczyc wartosc w tablicy zgodnie z
							// wystapieniem znaku
				totalFreq++; // zwiekszenie ogolnej liczby wszystkich elementow
			}
			// Two final bits pick a quarter inside the interval: with x1 in the first quarter, a 0
			// followed by pending+1 ones does it, otherwise a single 1.
			if (x1 < 0x00200000) {
				oz.write((byte) 0);
				for (int i = 0; i < pending + 1; i++)
					oz.write((byte) 1);
			} else {
				oz.write((byte) 1);
			}
			// pad the last byte with zero bits
			while (oz.bitCount != 0)
				oz.write((byte) 0);
			oz.out.flush();
		} catch (IOException e) {
			return null;
		}
		return oz.toByteArray();
	}

	/**
	 * Reverses compress: x holds a 23-bit window of the input bits, first filled by 23 reads. Each
	 * step finds which symbol's share of the interval contains x, then narrows and rescales
	 * exactly as the encoder did. Returns an empty array for null or empty input.
	 */
	public static byte[] decompress(byte[] input) { // see compression above
		if (input == null || input.length == 0)
			return new byte[0];
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		int[] freq = new int[257];
		for (int i = 0; i < 257; i++)
			freq[i] = 1;
		int totalFreq = 257;
		int c = 0;
		int x1 = 0x0000, x2 = 0x007FFFFF, x = 0;
		BitDecoder oz = new BitDecoder(input);
		for (int i = 0; i < 23; i++)
			x = (x << 1) + oz.readBit();
		c = 0;
		int higher, lower, range, value;
		while (true) {
			range = x2 - x1 + 1; // granice
			// value scales x into count units; for example, with x = 0 and x1 = 0 the value is 0,
			// and the scan below stops at the first symbol, byte 0.
			value = (x - x1) / (range / totalFreq);
			higher = 0;
			for (c = 0; c < 256; c++) { // w tablicy znak ktory zawiera
										// wyliczona wartosc, zgodnie z
										// wystapieniem, poprzez iteracje od 0
										// do (max-min)
				if (higher + freq[c] > value)
					break;
				higher += freq[c];
			}
			// The scan ran past every byte, so x falls in the end marker's slot and decoding
			// stops.
			if (c == 256) {
				break;
			}
			output.write(c);
			lower = higher + freq[c]; // korygujemy ponownie range dla
										// kolejnego znaku
			x2 = x1 + ((range / totalFreq) * lower) - 1;
			x1 = x1 + ((range / totalFreq) * higher);
			// Mirrors the encoder's renormalisation, shifting x in step with the bounds and
			// pulling one new input bit per doubling.
			while ((x2 < 0x00400000) || (x1 >= 0x00400000)) {
				if (x2 < 0x00400000) {
					x1 <<= 1;
					x2 = (x2 << 1) + 1;
					x = 2 * x;
				} else if (x1 >= 0x00400000) {
					x1 = 2 * (x1 - 0x00400000);
					x2 = 2 * (x2 - 0x00400000) + 1;
					x = 2 * (x - 0x00400000);
				}
				x += oz.readBit();
			}
			while ((x1 >= 0x00200000) && (x2 < 0x00600000)) {
				x1 = 2 * (x1 - 0x00200000);
				x2 = 2 * (x2 - 0x00200000) + 1;
				x = 2 * (x - 0x00200000);
				x += oz.readBit();
			}
			freq[c]++;
			totalFreq++;
		}
		return output.toByteArray();
	}

	public final void setBonusSeconds(int seconds) {
		bonusSeconds = seconds;
	}

	public final void setPickupCount(int count) {
		pickupCount = count;
	}

	/**
	 * Mode 1 anchors the timer column at the right edge with labels near the bottom, and in split
	 * screen lifts the labels 28 pixels. Mode 3 anchors it at the left and bottom with labels near
	 * the top. Other modes keep the defaults.
	 */
	public void updateLayout() {
		screenWidth = Game.canvasWidth;
		screenHeight = Game.canvasHeight;
		posX = 0;
		posY = 30;
		labelX = 15;
		labelY = 10;
		rowY = 3;
		if (GameState.getMode() == 1) {
			posX = screenWidth - 30;
			posY = 0;
			labelY = screenHeight - 43;
			if (GameState.isSplitScreen()) {
				labelY -= 28;
				labelX = screenWidth - 5;
			} else {
				labelX = screenWidth - 3;
			}
			rowY = 1;
		} else if (GameState.getMode() == 3) {
			posX = 30;
			posY = screenHeight;
			labelY = 43;
			labelX = 3;
			rowY = screenHeight - 1;
		}

		// Each image turns by the change since the last run; for example, rotation 90 after 270
		// gives (90 - 270 + 360) % 360 = 180. An exception skips the rest and leaves lastRotation
		// unchanged, so render will call this again.
		try {
			imgIcon1 = Game.rotate(imgIcon1,
					(GameState.getRotation() - lastRotation + 360) % 360);
			imgIcon2 = Game.rotate(imgIcon2,
					(GameState.getRotation() - lastRotation + 360) % 360);
			imgIcon3 = Game.rotate(imgIcon3,
					(GameState.getRotation() - lastRotation + 360) % 360);
			imgIcon4 = Game.rotate(imgIcon4,
					(GameState.getRotation() - lastRotation + 360) % 360);
			imgLapBadge = Game.rotate(imgLapBadge,
					(GameState.getRotation() - lastRotation + 360) % 360);

			if (imgOverlay != null) {
				imgOverlay = Game.rotate(imgOverlay,
						(GameState.getRotation() - lastRotation + 360) % 360);
			}

			if (imgBar != null) {
				imgBar = Game.rotate(imgBar,
						(GameState.getRotation() - lastRotation + 360) % 360);
			}
			if (img != null) {
				img = Game.rotate(img,
						(GameState.getRotation() - lastRotation + 360) % 360);
			}
			if (img2 != null) {
				img2 = Game.rotate(img2,
						(GameState.getRotation() - lastRotation + 360) % 360);
			}
			if (img3 != null) {
				img3 = Game.rotate(img3,
						(GameState.getRotation() - lastRotation + 360) % 360);
			}

			lastRotation = GameState.getRotation();
		} catch (Exception e) {
		}
	}

	/**
	 * Arrays for six racers are made on the first call, and each racer takes two stats slots:
	 * progress at 2*i and speed at 2*i+1. Each call also raises pickupCount.
	 */
	public final void addRacer(Kart kart) {
		if (racerCount == 0) {
			racers = new Kart[6];
			racerStats = new int[12];
		}

		racers[racerCount] = kart;
		racerStats[2 * racerCount] = kart.getProgress();
		racerStats[2 * racerCount + 1] = kart.getSpeed();
		racerCount++;

		pickupCount++;
	}

	public final void setOverlayImage(Image overlayImage) {
		imgOverlay = overlayImage;
		try {
			// Rotates by the full current rotation rather than by updateLayout's delta, since the
			// new image arrives unrotated.
			imgOverlay = Game.rotate(imgOverlay, GameState.getRotation());
		} catch (Exception e) {
		}
	}

	public final void setRank(int rank) {
		timeSec = rank;
	}

	public final void setLapIndex(int lap) {
		lapIndex = lap;
	}

	public final void setElapsed(long elapsed) {
		elapsedMillis = elapsed;
	}

	public final void setPowerUp(int type) {
		powerUp = type;
	}

	public final void setMaxLaps(int laps) {
		maxLaps = laps;
		// Clamped to at most 8; smaller values, including negatives, are kept.
		if (maxLaps > 8) {
			maxLaps = 8;
		}
	}

	public final void setLap(int currentLap) {
		lap = currentLap;
	}

	public final void setCountdownStep(byte step) {
		countdown = step;
	}

	protected void drawTimes(Graphics g) {
		if (GameState.getMode() == 0) {
			// Non-negative values get an explicit plus sign, since negatives already carry a
			// minus: 5 shows "+5 SEC" and -3 shows "-3 SEC", both centred at y 10.
			if (bonusSeconds >= 0) {
				Game.font.drawString(
						g,
						("+" + bonusSeconds + " SEC"),
						(screenWidth - Game.font.stringWidth((("+" + bonusSeconds
								+ " SEC")))) / 2, 10);
			} else {
				Game.font.drawString(
						g,
						(bonusSeconds + " SEC"),
						(screenWidth - Game.font.stringWidth(bonusSeconds
								+ " SEC")) / 2, 10);
			}
		} else if (GameState.getMode() == 1) {
			BitmapFont.drawLong(g, timeSec, -5
					+ posX, 7 + posY);
			// Elapsed time is shown only in race state 2.
			if (GameState.raceState == 2) {
				BitmapFont.drawLong(g, elapsedMillis,
						-15 + posX, 7 + posY);
			}
		} else if (GameState.getMode() == 3) {
			BitmapFont.drawLong(g, timeSec, 5 + posX,
					-7 + posY);

			if (GameState.raceState == 2) {
				BitmapFont.drawLong(g, elapsedMillis,
						15 + posX, -7 + posY);
			}
		}
	}

	protected void drawPositions(Graphics g) {
		if (GameState.getMode() == 0) {
			// Laps 0 to 2 read 1ST, 2ND and 3RD; anything else uses TH, e.g. lap 4 shows 5TH.
			if (lap == 0) {
				Game.font.drawString(g, (lap + 1) + "ST", labelX, labelY);
			} else if (lap == 1) {
				Game.font.drawString(g, (lap + 1) + "ND", labelX, labelY);
			} else if (lap == 2) {
				Game.font.drawString(g, (lap + 1) + "RD", labelX, labelY);
			} else {
				Game.font.drawString(g, (lap + 1) + "TH", labelX, labelY);
			}
		} else if (GameState.getMode() == 1) {
			BitmapFont.drawInt(g, lap + 1, labelX - 5,
					labelY + 7);
			BitmapFont.drawInt(g, pickupCount,
					labelX - 5, labelY + 23);
			// The clip shows only a 7-pixel-wide part of the badge image.
			g.setClip(labelX - 5 - 7, labelY + 20, 7, 5);
			g.drawImage(imgLapBadge, labelX - 5, labelY + 20, Graphics.TOP | Graphics.RIGHT);
			g.setClip(labelX - 13 - 7, labelY + 20 - 4, 7, 20);
			g.drawImage(imgLapBadge, labelX - 13, labelY - 8, Graphics.TOP | Graphics.RIGHT);
		} else if (GameState.getMode() == 3) {
			BitmapFont.drawInt(g, lap + 1, labelX + 5,
					labelY - 7);
			BitmapFont.drawInt(g, pickupCount,
					labelX + 5, labelY - 23);

			// Mode 3 mirrors mode 1's two badge clips, anchored bottom-left beside the label.
			g.setClip(labelX + 5, labelY - 20 - 5 + 2, 7, 5);
			g.drawImage(imgLapBadge, labelX + 5, labelY - 20 + 2, Graphics.BOTTOM | Graphics.LEFT);
			g.setClip(labelX + 5 + 8, labelY - 16 - 20, 7, 20);
			g.drawImage(imgLapBadge, labelX + 5 + 8, labelY + 20 - 12, Graphics.BOTTOM | Graphics.LEFT);
		}
	}

	/**
	 * timerLeft stops falling once it reaches zero or less, while messageTimer keeps falling below
	 * zero.
	 */
	public final void tick(float dt) {
		if (timerLeft > 0) {
			timerLeft = timerLeft - dt;
		}

		messageTimer -= dt;
	}

	public final void drawControls(Graphics3D g3d) {
		// Controls stay hidden during the countdown, matching render.
		if (countdown < 4) {
			return;
		}

		g3d.setViewport(Game.canvasWidth,Game.canvasHeight);
		
		// The highlight for the active power-up is drawn first so the button images land on top.
		// Power-ups 0 and 1 sit under the left and right buttons and 3 under pause; -1 or any
		// other value draws no highlight.
		if (powerUp == 0) {
			
			xform.setIdentity();
			xform.postTranslate(-4.4280005f, 0f, -1);
			xform.postScale(0.7f, 0.7f, 0f);
			touchedButton.draw(g3d, xform);
		} else if (powerUp == 1) {
		
			xform.setIdentity();
			xform.postTranslate(4.4280005f, 0f, -1);
			xform.postScale(0.7f, 0.7f, 0f);
			touchedButton.draw(g3d, xform);
		} else if (powerUp == 3) {
			
			xform.setIdentity();
			xform.postTranslate(4.7300005f, 2.451f, -1);
			xform.postScale(0.7f, 0.7f, 0f);
			touchedButton.draw(g3d, xform);
		}

		xform.setIdentity();
		xform.postTranslate(-4.1280003f, 0f, -1);
		xform.postScale(0.54f, 0.27f, 0f);
		leftButton.draw(g3d, xform);

		xform.setIdentity();
		xform.postTranslate(4.1280003f, 0f, -1);
		xform.postScale(0.542f, 0.271f, 0f);
		rightButton.draw(g3d, xform);
		
		xform.setIdentity();
		xform.postTranslate(4.7300005f, 2.451f, -1);
		xform.postScale(0.27f, 0.27f, 0f);
		pauseButton.draw(g3d, xform);
	}

	public final void render(Graphics g) {
		// The HUD is laid out again whenever the rotation or canvas width has changed since the
		// last layout.
		if ((lastRotation != GameState.getRotation())
				|| (Game.canvasWidth != screenWidth)) {
			updateLayout();
		}

		// Countdown steps 0, 1 and 2 show 3, 2 and 1, and step 3 shows LETS ROCK!; the rest of the
		// HUD is skipped until step 4.
		if (countdown < 4) {
			String label = String.valueOf(3 - countdown);
			if (countdown == 3) {
				label = "LETS ROCK!";
			}

			if (GameState.getMode() == 0) {
				Game.bigFont.drawString(g, label, (Game.canvasWidth - Game.bigFont
						.stringWidth(label)) / 2, Game.canvasHeight / 3);
			} else if (GameState.getMode() == 1) {
				Game.bigFont.drawString(g, label, 2 * Game.canvasWidth / 3,
						(Game.canvasHeight - Game.bigFont.stringWidth(label)) / 2);
			} else {
				Game.bigFont.drawString(g, label, Game.canvasWidth / 3,
						(Game.canvasHeight + Game.bigFont.stringWidth(label)) / 2);
			}
			return;
		}

		// Race state 0 shows nothing once the countdown is over.
		if (GameState.raceState == 0) {
			return;
		}

		int savedClipX = g.getClipX();
		int savedClipY = g.getClipY();
		int savedClipW = g.getClipWidth();
		int savedClipH = g.getClipHeight();

		if (slideProgress > -100) {
			int width = Game.canvasWidth;
			int height = Game.canvasHeight;

			// The bar image is built once and cached: 80 by 6 pixels in four 20-pixel gradients
			// running red, yellow, green, yellow, red, then rotated to the current orientation.
			if (imgBar == null) {
				imgBar = Image.createImage(20 * 4, 6); // szerokosc, wysokosc

				Graphics barG = imgBar.getGraphics();
				Game.fillGradient(barG, 0, 0, 5 * 4, 6, 0xd00000, 0xf0f000,
						false);
				Game.fillGradient(barG, 5 * 4, 0, 5 * 4, 6, 0xf0f000,
						0x62c400, false);
				Game.fillGradient(barG, 10 * 4, 0, 5 * 4, 6, 0x62c400,
						0xf0f000, false);
				Game.fillGradient(barG, 15 * 4, 0, 5 * 4, 6, 0xf0f000,
						0xd00000, false);

				imgBar = Game.rotate(imgBar, GameState.getRotation());
			}

			// Centres the 80-pixel bar on the relevant axis; for example, width 240 gives a margin
			// of 80 in mode 0.
			int margin = ((GameState.getMode() == 0 ? width : height) - 80) / 2;

			g.setColor(0);
			if (GameState.getMode() == 0) { // poziomo
				g.drawRect(margin - 1, 6 - 1, 80 + 1, 6 + 1);
			} else if (GameState.getMode() == 1) { // w pionie
				g.drawRect(width - 5 - 6 - 2, margin - 1, 6 + 1, 80 + 1);
			} else if (GameState.getMode() == 3) {

				g.drawRect(5, height - (margin + 80 + 1), 6 + 1, 80 + 1);
			}
			// Near-zero progress draws only the outline.
			if (!(Math.abs(slideProgress) < 0.001f)) {
				// Negative progress opens the clip from the bar's centre toward its far end; for
				// example, -0.5 in mode 0 opens 20 pixels from margin + 40. Positive progress
				// opens the same length from the centre back toward the start.
				if (slideProgress < 0) {
					if (GameState.getMode() == 0) { // poziomo
						g.setClip(margin + 40, 6, (int) (40 * -slideProgress), 6);
					} else if (GameState.getMode() == 1) { // w pionie
						g.setClip(width - 6 - 1 - 5, margin + 40, 6, (int) (40 * -slideProgress));
					} else if (GameState.getMode() == 3) {
						g.setClip(1 + 5, height - (margin + 40 + (int) (40 * -slideProgress)), 6,
								(int) (40 * -slideProgress));
					}
				} else {
					int progress = (int) (40 * slideProgress);
					if (GameState.getMode() == 0) { // poziomo
						g.setClip(margin + 40 - progress, 6, progress, 6);
					} else if (GameState.getMode() == 1) { // w pionie
						g.setClip(width - 6 - 1 - 5, margin + 40 - progress, 6, progress);
					} else if (GameState.getMode() == 3) {
						g.setClip(1 + 5, height - (margin + 40), 6, progress);
					}
				}

				if (GameState.getMode() == 0) { // poziomo
					g.drawImage(imgBar, margin, 6, Graphics.TOP | Graphics.LEFT);
				} else if (GameState.getMode() == 1) { // w pionie
					g.drawImage(imgBar, width - 6, margin, Graphics.TOP | Graphics.RIGHT);
				} else if (GameState.getMode() == 3) {
					g.drawImage(imgBar, 6, height - margin, Graphics.BOTTOM | Graphics.LEFT);
				}

				// The clip is reset so drawTimes and drawPositions can draw across the whole
				// canvas.
				g.setClip(0, 0, Game.canvasWidth, Game.canvasHeight);
			}
		}

		drawTimes(g);
		drawPositions(g);
	}

	

	/**
	 * A trailing space is appended before measuring, and messageTimer is set to 2 in the same
	 * units that tick subtracts.
	 */
	public final void showMessage(String message) {
		this.message = message + " ";
		messageWidth = Game.messageFont.stringWidth(this.message);
		Game.getText(198);
		messageTimer = 2;
	}
}
