/** Reads bits back in BitEncoder's order (HudOverlay.decompress). */
public final class BitDecoder {
	private final byte[] data;
	private int position = 0;

	public BitDecoder(byte[] data) {
		this.data = data;
	}

	/** Past the end it gives 0, since the decoder reads ahead of the last symbol. */
	public int readBit() {
		int index = position >> 3;
		if (index >= data.length) {
			return 0;
		}
		return (data[index] >> (7 - (position++ & 7))) & 1;
	}
}
