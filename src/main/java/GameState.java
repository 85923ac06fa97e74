public final class GameState {
	/** 0 before the race, 2 while racing. */
	public static int raceState = 0;
	/** The string table's entry 231; the game shows it as its title. */
	public static String titleText = null;
	/** 0, 90 or 270: the JAD attribute Rotation, set by GameMIDlet. */
	static int rotation = 0;
	/** Nothing in this game turns split screen on. */
	static boolean splitScreen = false;

	public static int getRotation() {
		return rotation;
	}

	/** 0 upright, 1 and 3 for the phone turned by 90 and 270. */
	public static int getMode() {
		return rotation / 90;
	}

	public static boolean isSplitScreen() {
		return splitScreen;
	}
}
