public final class Config {
	/** Pickups at their given sideways offset on the track's base line, not in random rows. */
	public static boolean fixedLayout = false;
}
