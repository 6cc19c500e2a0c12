package csk.ge.geometry;

/**
 * An affine 2D transform, row-major: x' = a*x + b*y + c, y' = d*x + e*y + f.
 */
public class Transform2D {
	private double a, b, c, d, e, f;

	public Transform2D(double a, double b, double c, double d, double e, double f) {
		this.a = a; this.b = b; this.c = c;
		this.d = d; this.e = e; this.f = f;
	}

	public static Transform2D identity() {
		return new Transform2D(1, 0, 0, 0, 1, 0);
	}

	public static Transform2D translate(double dx, double dy) {
		return new Transform2D(1, 0, dx, 0, 1, dy);
	}

	public static Transform2D scale(double sx, double sy) {
		return new Transform2D(sx, 0, 0, 0, sy, 0);
	}

	/**
	 * Counterclockwise by theta radians.
	 */
	public static Transform2D rotate(double theta) {
		double cos = Math.cos(theta), sin = Math.sin(theta);
		return new Transform2D(cos, -sin, 0, sin, cos, 0);
	}

	public static Transform2D rotateAroundPoint(Vector2D p, double theta) {
		return translate(p.getX(), p.getY()).
			compose(rotate(theta).
					compose(translate(-p.getX(), -p.getY())));
	}

	/**
	 * This transform applied after t.
	 */
	public Transform2D compose(Transform2D t) {
		return new Transform2D(a * t.a + b * t.d, a * t.b + b * t.e, a * t.c + b * t.f + c,
							   d * t.a + e * t.d, d * t.b + e * t.e, d * t.c + e * t.f + f);
	}

	/**
	 * A singular transform gives infinite or NaN entries rather than an exception.
	 */
	public Transform2D invert() {
		double det = a * e - b * d;
		double ia = e / det, ib = -b / det, id = -d / det, ie = a / det;
		return new Transform2D(ia, ib, -(ia * c + ib * f),
							   id, ie, -(id * c + ie * f));
	}

	public Vector2D apply(Vector2D v) {
		return new Vector2D(a * v.getX() + b * v.getY() + c,
							d * v.getX() + e * v.getY() + f);
	}
}
