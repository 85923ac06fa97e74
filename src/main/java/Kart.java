public final class Kart {
	private final Vec3 position;
	private final Vec3 forward;
	private final int speed;

	/** forward is the kart's unit heading; speed is in world units a second. */
	public Kart(Vec3 position, Vec3 forward, int speed) {
		this.position = position;
		this.forward = forward;
		this.speed = speed;
	}

	/** How far along the track (y) the kart has come. */
	public int getProgress() {
		return (int) position.getY();
	}

	public int getSpeed() {
		return speed;
	}

	/** The kart is its own rigid body: nothing else moves it. */
	public Kart getBody() {
		return this;
	}

	public Vec3 getPosition() {
		return position;
	}

	public Vec3 getForward() {
		return forward;
	}

	/** Moves the kart dt seconds along its heading. */
	public void drive(float dt) {
		float step = speed * dt;
		position.set(position.getX() + forward.getX() * step, position.getY()
				+ forward.getY() * step, position.getZ() + forward.getZ() * step);
	}
}
