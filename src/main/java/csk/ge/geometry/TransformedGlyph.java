/*
 * Wraps another glyph under a Transform2D, drawing it inside the composed transform and handing it
 * pointer positions mapped back through the cached inverse. Key events need no mapping and pass
 * through unchanged. Each change of transform recomputes the inverse, so the two stay paired.
 */
package csk.ge.geometry;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class TransformedGlyph extends Glyph2D {
	protected Glyph2D sub;
	protected Transform2D transform;
	/**
	 * Only the constructor and setTransform refresh this, so assigning the protected transform
	 * field directly leaves it describing the old transform.
	 */
	private Transform2D inverse;

	public TransformedGlyph(Transform2D transform, Glyph2D sub) {
		this.transform = transform;
		this.inverse = transform.invert();
		this.sub = sub;
	}
	
	public void draw(Graphics2D g) {
		// The pop after drawing undoes this composition, so it applies only to the wrapped glyph
		// and not to whatever draws next.
		g.pushAndCompose(getTransform());
		sub.draw(g);
		g.pop();
	}
	
	public Transform2D getTransform() {
		return transform;
	}
	
	public Transform2D getInverse() {
		return inverse;
	}
	
	public void setTransform(Transform2D trans) {
		transform = trans;
		inverse = trans.invert();
	}
	
	public Rectangle getBoundary() {
		// The boundary of a transformed glyph is not computed.
		return null;
	}
	
	@Override
	public boolean mousePressed(View2D v, MouseEvent e, Vector2D pos) {
		// The inverse carries the outer position into the wrapped glyph's own coordinates, the
		// frame it was drawn in.
		return sub.mousePressed(v, e, getInverse().apply(pos));
	}
	
	@Override
	public boolean mouseClicked(View2D v, MouseEvent e, Vector2D pos) {
		return sub.mouseClicked(v, e, getInverse().apply(pos));
	}
	
	@Override
	public boolean mouseReleased(View2D v, MouseEvent e, Vector2D pos) {
		return sub.mouseReleased(v, e, getInverse().apply(pos));
	}
	
	@Override
	public boolean mouseMoved(View2D v, MouseEvent e, Vector2D pos) {
		return sub.mouseMoved(v, e, getInverse().apply(pos));
	}
	
	@Override
	public boolean mouseDragged(View2D v, MouseEvent e, Vector2D pos) {
		return sub.mouseDragged(v, e, getInverse().apply(pos));
	}
	
	@Override
	public boolean keyPressed(View2D v, KeyEvent e) {
		// Key events carry no position, so nothing is transformed.
		return sub.keyPressed(v, e);
	}
	
	@Override
	public boolean keyReleased(View2D v, KeyEvent e) {
		return sub.keyReleased(v, e);
	}
	
	@Override
	public boolean keyTyped(View2D v, KeyEvent e) {
		return sub.keyTyped(v, e);
	}
	
	@Override
	public boolean isInside(View2D v, Vector2D pos) {
		// Hit testing uses the same inverse mapping as the mouse handlers, so both agree on where
		// the wrapped glyph lies.
		return sub.isInside(v, getInverse().apply(pos));
	}
}
