/*
 * Checks that `HudOverlay.compress` output decompresses to the same bytes for empty, single, text,
 * all-values and skewed input. It also checks that repetitive text shrinks and that null or empty
 * input decompresses to an empty array.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class CompressTest {
	private static byte[] roundTrip(byte[] data) {
		byte[] packed = HudOverlay.compress(data);
		// Every call to the helper asserts the round trip itself.
		assertArrayEquals(data, HudOverlay.decompress(packed));
		return packed;
	}

	@Test
	public void bytesComeBackAsTheyWent() throws Exception {
		roundTrip(new byte[0]);
		roundTrip(new byte[] { 42 });
		byte[] text = "the karts go round and round and round the track".getBytes("UTF-8");
		// Repeated words make this text compressible.
		assertTrue(roundTrip(text).length < text.length);
		byte[] all = new byte[256];
		for (int i = 0; i < 256; i++) {
			all[i] = (byte) i;
		}
		roundTrip(all);
		// Skewed data drives the model's counts far apart.
		Random random = new Random(7);
		byte[] skewed = new byte[5000];
		for (int i = 0; i < skewed.length; i++) {
			skewed[i] = (byte) (random.nextInt(10) < 8 ? 'a' : random.nextInt(256));
		}
		roundTrip(skewed);
	}

	@Test
	public void nothingDecompressesToNothing() {
		assertEquals(0, HudOverlay.decompress(null).length);
		assertEquals(0, HudOverlay.decompress(new byte[0]).length);
	}
}
