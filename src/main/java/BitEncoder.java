import java.io.ByteArrayOutputStream;

/** Packs single bits into bytes, most significant bit first (HudOverlay.compress). */
public final class BitEncoder {
	public final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/** Bits held in the unfinished byte; 0 when the stream is byte-aligned. */
	public int bitCount = 0;
	private int current = 0;

	public void write(byte bit) {
		current = (current << 1) | (bit & 1);
		if (++bitCount == 8) {
			out.write(current);
			current = 0;
			bitCount = 0;
		}
	}

	public byte[] toByteArray() {
		return out.toByteArray();
	}
}
