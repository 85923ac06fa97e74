/**
 * Places one collectible item on the track and checks karts against it. Both constructors set x
 * and y from a slot or lane, either fixed or at random, and take z from the terrain's base. They
 * pick the model by kind 0 to 5, with kinds 0 and 3 also getting a lift of 30; any other kind
 * keeps the gift model. position, which renderFor and collidesWith read, is set only by render,
 * which also rebuilds both transforms from the identity.
 */
public final class Pickup extends Sprite {
	private float lift = 0;
	private Vec3 position = new Vec3(0, 0, 0);
	private int kind = 0;
	private float x = 0f;
	private float z = 0f;

	private float y = 0f;

	private Model3D model = null;

	public Pickup(int type, Terrain terrain, int slot, float xOffset) {
		String modelName = "gift";
		if (Config.fixedLayout) {
			y = 0;
			x = xOffset;
		} else {
			// Slots 0, 1 and 2 place y at -0.67, 0 and +0.67 half cells, and x then varies at
			// random within half a cell around 0.
			y = (-0.67f + 0.67f * slot) * Units.halfCell;
			x = (DR.rand.nextFloat() - 0.5f) * Units.halfCell;
		}
		z = terrain.getBaseZ() + y;
		kind = type;

		if (type == 0) {
			modelName = "gift";
			lift = 30;
		} else if (type == 1) {
			modelName = "watch";
		} else if (type == 2) {
			modelName = "sw";
		} else if (type == 3) {
			modelName = "un";
			lift = 30;
		} else if (type == 4) {
			modelName = "ro";
		} else if (type == 5) {
			modelName = "sl";
		}

		baseName = modelName;
		loadModel(Assets.loadContext);
	}

	public Pickup(int powerUpType, Terrain terrain, float centerX,
			float worldZ, float laneWidth) {
		y = worldZ - Units.halfCell;
		// x spreads up to 90% of laneWidth around centerX and is then shifted back half a cell.
		x = centerX + (DR.rand.nextFloat() - 0.5f) * laneWidth * 0.9f - Units.halfCell;
		z = terrain.getBaseZ() + y;
		kind = powerUpType;

		String modelName = "gift";
		if (powerUpType == 0) {
			modelName = "gift";
			lift = 30;
		} else if (powerUpType == 1) {
			modelName = "watch";
		} else if (powerUpType == 2) {
			modelName = "sw";
		} else if (powerUpType == 3) {
			modelName = "un";
			lift = 30;
		} else if (powerUpType == 4) {
			modelName = "ro";
		} else if (powerUpType == 5) {
			modelName = "sl";
		}

		baseName = modelName;
		loadModel(Assets.loadContext);
	}

	public final int getKind() {
		return kind;
	}

	public final void loadModel(LoadContext context) {
		boolean reverse = false;

		modelName = baseName;
		textureName = baseName + ".png";
		flipped = reverse;
		setFlipped(reverse);
		model = Assets.modelLoader.load("/models/" + modelName + "l", "/tex/" + textureName, true);
		loaded = true;
	}

	public final void render(Terrain terrain) {
		// Scale and translation compose, so each frame starts both nodes from the identity.
		transform.transform.setIdentity();
		model.transform.setIdentity();
		transform.scale(0.5f, 0.5f, 0.5f);

		model.scale(0.5f, 0.5f, 0.5f);

		// Maps world x and y to terrain coordinates; for example, x = 0 gives 0.5.
		float normX = (x / Units.cellSize) + 0.5f;
		float normY = (y / Units.cellSize) + 0.5f;
		position.set(x, z, terrain.heightAt(normX, normY) * Units.cellSize - 1.5f);
		transform.translate(x, z, position.getZ());
		model.translate(x, z, position.getZ());
	}

	public final void renderFor(Graphics3D g3d, Kart localKart) {
		float collisionRadius = 1.15f * Units.cellSize;
		float distance = Point2.distance(position, localKart.getBody()
				.getPosition());

		// Within 1.15 cells of the local kart, the transform node is drawn turned by lift degrees
		// about z; farther away, the plain model is drawn.
		if (distance < collisionRadius) {
			transform.rotate(lift, 0, 0, 1);
			g3d.draw(transform);
		} else {
			g3d.draw(model);
		}
	}

	public final boolean collidesWith(Kart kart) { // zwrot TRUE jezeli kolizja!
		float PICKUP_RADIUS = 0.5f;
		float kartRadius = Game.collisionRadius;
		Vec3 kartPosition = kart.getBody().getPosition();

		// The first test uses the distance from the pickup to the kart's forward segment. If that
		// misses, a point distance plus a height check, with the pickup raised by 1, is tried.
		Segment2 kartSegment = new Segment2(kartPosition, kart.getBody().getForward());
		Point2 pickupPoint = new Point2(position.getX(), position.getY());
		float horizontalDistance = kartSegment.distanceTo(pickupPoint);

		if (horizontalDistance < kartRadius + PICKUP_RADIUS) {
			return true;
		}

		float dist = Point2.distance(position, kartPosition);
		if (dist < kartRadius + PICKUP_RADIUS) {
			float dz = position.getZ() + 1f - kartPosition.getZ();
			if (Math.abs(dz) < kartRadius + PICKUP_RADIUS)
				return true;
		}
		return false;
	}
}
