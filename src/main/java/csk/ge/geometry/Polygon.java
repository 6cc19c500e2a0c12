/*
 * Holds a polygon's vertices and finds their axis-aligned bounding box, in Rectangle's y-up form.
 */
package csk.ge.geometry;

public class Polygon {
	Vector2D points[];

	public Polygon(Vector2D points[]) {
		this.points = points;
	}

	/**
	 * Needs at least one point, since points[0] seeds the minima and maxima.
	 */
	public Rectangle getBoundingBox() {
		double minx = points[0].getX(), maxx = minx;
		double miny = points[0].getY(), maxy = miny;
		for (int i = 1; i < points.length; i++) {
			minx = Math.min(minx, points[i].getX());
			maxx = Math.max(maxx, points[i].getX());
			miny = Math.min(miny, points[i].getY());
			maxy = Math.max(maxy, points[i].getY());
		}
		// The top is maxy because Rectangle measures height downward from its top.
		return new Rectangle(minx, maxy, maxx - minx, maxy - miny);
	}
}
