import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Transform;

/** An on-screen button, drawn by the 3D renderer as its image placed by a transform. */
public final class Button {
	private final Image image;

	// The three flags are the phone renderer's sprite options; the stand-in renderer has none.
	public Button(Image image, boolean mirrored, boolean blended, boolean flipped) {
		this.image = image;
	}

	public void draw(Graphics3D g3d, Transform transform) {
		g3d.draw(image, transform);
	}
}
