package csk.ge.geometry;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Stack;

/**
 * The world-coordinate pen that View2D hands each glyph: shapes are mapped through the current
 * world-to-pixel transform onto an AWT Graphics.
 */
public class Graphics2D {
	private static final int CIRCLE_SEGMENTS = 64;

	private Graphics g;
	private Transform2D transform;
	private Stack saved;

	public Graphics2D(Graphics g, Transform2D worldToPixel, View2D view) {
		this.g = g;
		transform = worldToPixel;
		saved = new Stack();
	}

	public void setColor(Color c) {
		g.setColor(c);
	}

	public Transform2D getTransform() {
		return transform;
	}

	public Graphics getDirectGraphics() {
		return g;
	}

	public void drawLine(double x1, double y1, double x2, double y2) {
		drawLine(new Vector2D(x1, y1), new Vector2D(x2, y2));
	}

	public void drawLine(Vector2D a, Vector2D b) {
		Vector2D p = transform.apply(a), q = transform.apply(b);
		g.drawLine((int)p.getX(), (int)p.getY(), (int)q.getX(), (int)q.getY());
	}

	public void drawPolygon(Polygon polygon, boolean fill) {
		int n = polygon.points.length;
		int xs[] = new int[n], ys[] = new int[n];
		for (int i = 0; i < n; i++) {
			Vector2D p = transform.apply(polygon.points[i]);
			xs[i] = (int)p.getX();
			ys[i] = (int)p.getY();
		}
		if (fill) g.fillPolygon(xs, ys, n);
		else g.drawPolygon(xs, ys, n);
	}

	public void drawCircle(Vector2D centre, double radius, boolean fill) {
		Vector2D vs[] = new Vector2D[CIRCLE_SEGMENTS];
		for (int i = 0; i < CIRCLE_SEGMENTS; i++) {
			double a = 2 * Math.PI * i / CIRCLE_SEGMENTS;
			vs[i] = centre.add(new Vector2D(Math.cos(a), Math.sin(a)).scale(radius));
		}
		drawPolygon(new Polygon(vs), fill);
	}

	/**
	 * Saves the current transform, then composes t into it so that t applies first; pop
	 * restores the saved one.
	 */
	public void pushAndCompose(Transform2D t) {
		saved.push(transform);
		transform = transform.compose(t);
	}

	public void pop() {
		transform = (Transform2D)saved.pop();
	}
}
