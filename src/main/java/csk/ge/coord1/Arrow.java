/*
 * Draws a line with a two-barb head and lets the user drag its tip, copying the tip's coordinates
 * into optional labels. A press near the tip selects the arrow in the view and stores the press
 * point; each drag shifts only the end point, and release deselects. The head is built from screen
 * coordinates, so its barbs keep a fixed on-screen length whatever the view scale.
 */
package csk.ge.coord1;

import csk.ge.geometry.Glyph2D;
import csk.ge.geometry.Graphics2D;
import csk.ge.geometry.Transform2D;
import csk.ge.geometry.Vector2D;
import csk.ge.geometry.View2D;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.event.MouseEvent;

/**
 * Arrow.java
 *
 * A draggable arrow to define basis vectors.  X or Y feedback labels optional.
 */

public class Arrow extends Glyph2D {
	// arrowhead barbs, 153 and 207 degrees off the arrow direction
	private static Transform2D ROT1 = Transform2D.rotate(Math.PI * 153 / 180);
	private static Transform2D ROT2 = Transform2D.rotate(Math.PI * 207 / 180);

	private Color color;
	private Vector2D start, end, down_pos;
	private boolean fancy;
	/**
	 * Either label may be null, which skips its update during a drag.
	 */
	Label x, y;

	public Arrow(Vector2D start, Vector2D end, Color color) {
		this.start = start;
		this.end = end;
		this.color = color;
		x = null; y = null;
		fancy = false;
	}

	public Arrow(Vector2D start, Vector2D end) {
		this (start, end, Color.black);
	}

	public Arrow() {
		this(new Vector2D(0,0), new Vector2D(1, 0));
	}

	/**
	 * These return the tip coordinates, not end minus start, so they give the arrow's vector only
	 * while start is the origin, as in every constructor call here.
	 */
	public double getX() { return end.getX();}
	public double getY() { return end.getY();}

	public void setFeedback(Label x, Label y) {
		this.x = x; this.y = y;
	}

	public void setFancy(boolean flag) {
		fancy = flag;
	}

	public void draw(Graphics2D g) {
		if (fancy) {

			// a guide circle and a perpendicular tick
			Vector2D perp;
			// Fancy mode adds a light grey circle about start with the arrow's length as radius,
			// plus a perpendicular tick 0.3 of that length.
			perp = end.subtract(start);

			g.setColor(new Color(0.85f, 0.85f, 0.85f));
			g.drawCircle(start, perp.mag(), false);
			g.drawLine(start, start.add(perp.perp().scale(.30)));
		}

	  	g.setColor(color);
		g.drawLine(start, end);
		Transform2D T = g.getTransform();
		Vector2D start_screen = T.apply(start);
		Vector2D end_screen = T.apply(end);
		Vector2D v = end_screen.subtract(start_screen);

		v.normalizeD();

		Vector2D p;
		Graphics gg;

		// draw arrowhead
		p = end_screen.add(ROT1.apply(v).scale(10));
		gg = g.getDirectGraphics();
		gg.drawLine((int)end_screen.getX(), (int)end_screen.getY(),
			(int)p.getX(), (int)p.getY());
		p = end_screen.add(ROT2.apply(v).scale(10));
		gg.drawLine((int)end_screen.getX(), (int)end_screen.getY(),
			(int)p.getX(), (int)p.getY());
	}

	public boolean mousePressed(View2D view, MouseEvent e, Vector2D pos) {
		if (isInside(view, pos)) {
			down_pos = pos;
			view.select(this);
			return true;
		} else return false;
	}

	public boolean mouseDragged(View2D view, MouseEvent e, Vector2D pos) {
		if (isSelected()) {
			// Adding only the change since the last event and then moving down_pos keeps the tip's
			// offset from the pointer constant through a drag.
			end = end.add(pos.subtract(down_pos));
			down_pos = pos;
			view.forceRedraw();
			if (x != null) x.setText(n2s.toString(end.getX()));
			if (y != null) y.setText(n2s.toString(end.getY()));
			return true;
		} else return false;
	}

	public boolean mouseReleased(View2D view, MouseEvent e, Vector2D pos) {
		if (isSelected()) {
			view.deselect(this);
			return true;
		} else return false;
	}

	public boolean isInside(View2D view, Vector2D pos) {
		// convert to screen coords
		Transform2D T = view.getTransform();
		Vector2D pos_screen = T.apply(pos);
		Vector2D end_screen = T.apply(end);

		// A hit counts only within 7 screen units of the tip, so the shaft and the start point
		// cannot be grabbed.
		if (pos_screen.dist(end_screen) <= 7) return true;
		else return false;
	}
}
