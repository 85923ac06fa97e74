/** World units of the track. */
public final class Units {
	public static final int halfCell = 10;
	public static final int cellSize = 20;
}
