/** A point or direction in the world: x sideways, y along the track, z up. */
public final class Vec3 {
	private float x;
	private float y;
	private float z;

	public Vec3(float x, float y, float z) {
		set(x, y, z);
	}

	public void set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getZ() {
		return z;
	}
}
