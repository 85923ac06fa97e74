package javax.microedition.m3g;

/**
 * Stand-in for the M3G class of this name, which no served package holds: a 4x4 float matrix,
 * row-major, with the products the game uses.
 */
public class Transform {
	private final float[] matrix = new float[16];

	public Transform() {
		setIdentity();
	}

	public void setIdentity() {
		for (int i = 0; i < 16; i++) {
			matrix[i] = (i % 5 == 0) ? 1 : 0;
		}
	}

	public void get(float[] out) {
		System.arraycopy(matrix, 0, out, 0, 16);
	}

	public void postTranslate(float x, float y, float z) {
		postMultiply(new float[] { 1, 0, 0, x, 0, 1, 0, y, 0, 0, 1, z, 0, 0, 0, 1 });
	}

	public void postScale(float x, float y, float z) {
		postMultiply(new float[] { x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1 });
	}

	/** Turns by angle degrees about the axis (ax, ay, az), counter-clockwise as M3G does. */
	public void postRotate(float angle, float ax, float ay, float az) {
		float length = (float) Math.sqrt(ax * ax + ay * ay + az * az);
		float x = ax / length, y = ay / length, z = az / length;
		float c = (float) Math.cos(Math.toRadians(angle));
		float s = (float) Math.sin(Math.toRadians(angle));
		float t = 1 - c;
		postMultiply(new float[] { t * x * x + c, t * x * y - s * z, t * x * z + s * y, 0,
				t * x * y + s * z, t * y * y + c, t * y * z - s * x, 0,
				t * x * z - s * y, t * y * z + s * x, t * z * z + c, 0, 0, 0, 0, 1 });
	}

	private void postMultiply(float[] other) {
		float[] product = new float[16];
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 4; col++) {
				for (int k = 0; k < 4; k++) {
					product[row * 4 + col] += matrix[row * 4 + k] * other[k * 4 + col];
				}
			}
		}
		System.arraycopy(product, 0, matrix, 0, 16);
	}
}
