/** The segment from start to start + direction on the track's plane. */
public final class Segment2 {
	private final float x;
	private final float y;
	private final float dx;
	private final float dy;

	public Segment2(Vec3 start, Vec3 direction) {
		x = start.getX();
		y = start.getY();
		dx = direction.getX();
		dy = direction.getY();
	}

	/** The distance from p to the segment's nearest point. */
	public float distanceTo(Point2 p) {
		float lengthSq = dx * dx + dy * dy;
		float t = (lengthSq == 0) ? 0 : ((p.x - x) * dx + (p.y - y) * dy) / lengthSq;
		t = Math.max(0, Math.min(1, t));
		float ex = x + t * dx - p.x;
		float ey = y + t * dy - p.y;
		return (float) Math.sqrt(ex * ex + ey * ey);
	}
}
