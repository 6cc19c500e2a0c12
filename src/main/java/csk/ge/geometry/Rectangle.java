package csk.ge.geometry;

/**
 * A rectangle in world coordinates with y up, spanning left..left+width and top-height..top.
 */
public class Rectangle {
	private double left, top, width, height;

	public Rectangle(double left, double top, double width, double height) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}

	public double getLeft() { return left; }
	public double getTop() { return top; }
	public double getWidth() { return width; }
	public double getHeight() { return height; }

	/**
	 * The smallest rectangle holding both.
	 */
	public Rectangle union(Rectangle r) {
		double l = Math.min(left, r.left), t = Math.max(top, r.top);
		double right = Math.max(left + width, r.left + r.width);
		double bottom = Math.min(top - height, r.top - r.height);
		return new Rectangle(l, t, right - l, t - bottom);
	}

	/**
	 * Scales this rectangle uniformly to fit inside r and centres it there, without flipping y.
	 */
	public Transform2D centerInside(Rectangle r) {
		double s = Math.min(r.width / width, r.height / height);
		return Transform2D.translate(r.left + r.width / 2, r.top - r.height / 2).
			compose(Transform2D.scale(s, s).
					compose(Transform2D.translate(-(left + width / 2), -(top - height / 2))));
	}
}
