import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Transform;

/** A node of the 3D scene: a model with its texture and its own transform. */
public final class Model3D {
	public final String path;
	public final Image texture;
	public final Transform transform = new Transform();

	public Model3D(String path, Image texture) {
		this.path = path;
		this.texture = texture;
	}

	// Each call composes onto the node's transform, as M3G nodes do.
	public void scale(float x, float y, float z) {
		transform.postScale(x, y, z);
	}

	public void translate(float x, float y, float z) {
		transform.postTranslate(x, y, z);
	}

	public void rotate(float angle, float x, float y, float z) {
		transform.postRotate(angle, x, y, z);
	}
}
