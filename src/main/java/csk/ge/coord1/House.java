/*
 * A house outline: a unit square from (1, 1) to (2, 2) with a roof peak at (1.5, 2.3), filled
 * light grey and edged in black.
 */
package csk.ge.coord1;

import csk.ge.geometry.Glyph2D;
import csk.ge.geometry.Graphics2D;
import csk.ge.geometry.Polygon;
import csk.ge.geometry.Rectangle;
import csk.ge.geometry.Vector2D;

import java.awt.Color;

public class House extends Glyph2D {
	private Polygon polygon;
	private Color color;

	public House() {
		Vector2D vs[] = new Vector2D[5];
		vs[0] = new Vector2D(1, 1);
		vs[1] = new Vector2D(2, 1);
		vs[2] = new Vector2D(2, 2);
		vs[3] = new Vector2D(1.5, 2.3);
		vs[4] = new Vector2D(1, 2);

		polygon = new Polygon(vs);
		color = new Color(.9f,.9f,.9f);
	}

	public void draw(Graphics2D g) {
		g.setColor(color);
		g.drawPolygon(polygon, true);
		// The black outline is drawn after the fill so the fill does not cover it.
		g.setColor(Color.black);
		g.drawPolygon(polygon, false);
	}

	public Rectangle getBoundary() {
		return polygon.getBoundingBox();
	}

}
