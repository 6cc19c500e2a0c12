package csk.ge.geometry;

public class Vector2D {
	private double x, y;

	public Vector2D(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() { return x; }
	public double getY() { return y; }

	public Vector2D add(Vector2D v) {
		return new Vector2D(x + v.x, y + v.y);
	}

	public Vector2D subtract(Vector2D v) {
		return new Vector2D(x - v.x, y - v.y);
	}

	public Vector2D scale(double s) {
		return new Vector2D(x * s, y * s);
	}

	/**
	 * The quarter turn counterclockwise.
	 */
	public Vector2D perp() {
		return new Vector2D(-y, x);
	}

	public double mag() {
		return Math.sqrt(x * x + y * y);
	}

	public double dist(Vector2D v) {
		return subtract(v).mag();
	}

	/**
	 * Makes this vector itself unit length.
	 */
	public void normalizeD() {
		double m = mag();
		x /= m;
		y /= m;
	}

	/**
	 * The signed angle swept around this point going from a to b, counterclockwise positive,
	 * within (-pi, pi].
	 */
	public double sweep(Vector2D a, Vector2D b) {
		Vector2D u = a.subtract(this), w = b.subtract(this);
		return Math.atan2(u.x * w.y - u.y * w.x, u.x * w.x + u.y * w.y);
	}
}
