import java.io.IOException;

import javax.microedition.lcdui.Image;

/** Loads the game's models; the mesh itself is the renderer's and is not read here. */
public final class LoadContext {
	public Model3D load(String modelPath, String texturePath, boolean textured) {
		Image texture = null;
		if (textured) {
			try {
				texture = Image.createImage(ResourceLoader.open(texturePath));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return new Model3D(modelPath, texture);
	}
}
