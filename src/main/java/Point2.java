/** A point on the track's plane (x, y), height left out. */
public final class Point2 {
	public final float x;
	public final float y;

	public Point2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public static float distance(Vec3 a, Vec3 b) {
		float dx = a.getX() - b.getX();
		float dy = a.getY() - b.getY();
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
}
