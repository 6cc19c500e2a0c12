/*
 * Draws a glyph through a matrix whose columns are the x and y arrows' tips, with no translation;
 * the matrix is rebuilt from the arrows on every call, so drags show at the next redraw.
 */
package csk.ge.coord1;

import csk.ge.geometry.Glyph2D;
import csk.ge.geometry.Transform2D;
import csk.ge.geometry.TransformedGlyph;

public class BasisTransformer extends TransformedGlyph {
	private Arrow x, y;

	public BasisTransformer(Arrow x, Arrow y, Glyph2D glyph) {
		super(Transform2D.identity(), glyph);
		this.x = x;
		this.y = y;
	}

	public Transform2D getTransform() {
		return new Transform2D(x.getX(), y.getX(), 0,
						       x.getY(), y.getY(), 0);
	}

	public Transform2D getInverse() {
		return new Transform2D(x.getX(), y.getX(), 0,
						       x.getY(), y.getY(), 0).invert();
	}

}
