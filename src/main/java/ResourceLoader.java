import java.io.IOException;
import java.io.InputStream;

public final class ResourceLoader {
	/** The MIDlet's resource at path; a missing one is an IOException naming it. */
	public static InputStream open(String path) throws IOException {
		InputStream in = ResourceLoader.class.getResourceAsStream(path);
		if (in == null) {
			throw new IOException("missing resource " + path);
		}
		return in;
	}
}
