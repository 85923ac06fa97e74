/*
 * Holds one random generator shared by the whole program.
 */
import java.util.Random;

public final class DR {
	public static final Random rand = new Random();
}
