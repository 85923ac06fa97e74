/** A piece of track: where it starts along the track and a small grid of heights. */
public final class Terrain {
	private final float baseZ;
	/** heights[cellX][cellY], in cells. */
	private final float[][] heights;

	public Terrain(float baseZ, float[][] heights) {
		this.baseZ = baseZ;
		this.heights = heights;
	}

	public float getBaseZ() {
		return baseZ;
	}

	/** The height between the grid's points, in cells; outside the grid, that of its edge. */
	public float heightAt(float cellX, float cellY) {
		float cx = Math.max(0, Math.min(heights.length - 1, cellX));
		float cy = Math.max(0, Math.min(heights[0].length - 1, cellY));
		int i = (int) cx;
		int j = (int) cy;
		int i1 = Math.min(i + 1, heights.length - 1);
		int j1 = Math.min(j + 1, heights[0].length - 1);
		float near = heights[i][j] + (heights[i1][j] - heights[i][j]) * (cx - i);
		float far = heights[i][j1] + (heights[i1][j1] - heights[i][j1]) * (cx - i);
		return near + (far - near) * (cy - j);
	}
}
