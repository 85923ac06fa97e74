/** A thing on the track drawn from a model of its own name. */
public class Sprite {
	protected String baseName = null;
	protected String modelName = null;
	protected String textureName = null;
	protected boolean flipped = false;
	protected boolean loaded = false;
	/** The sprite's own node, placed and turned apart from its model. */
	protected final Model3D transform = new Model3D(null, null);

	public void setFlipped(boolean flipped) {
		this.flipped = flipped;
	}
}
