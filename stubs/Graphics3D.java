import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Transform;

/**
 * Stand-in for the phone's M3G renderer (Graphics3D): it draws nothing. It keeps the viewport
 * and what it was asked to draw, so that a run can be checked.
 */
public class Graphics3D {
	public int viewportWidth;
	public int viewportHeight;
	public int drawCount;
	public Object lastDrawn;

	public void setViewport(int width, int height) {
		viewportWidth = width;
		viewportHeight = height;
	}

	public void draw(Model3D model) {
		drawCount++;
		lastDrawn = model;
	}

	public void draw(Image image, Transform transform) {
		drawCount++;
		lastDrawn = image;
	}
}
