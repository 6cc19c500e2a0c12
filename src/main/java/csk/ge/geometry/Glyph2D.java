/*
 * Base type for drawable, interactive 2D items. dispatchEvent turns an integer event code into a
 * call on one of eight overridable handlers, casting the AWTEvent to a MouseEvent or KeyEvent to
 * match. Every handler, isInside, draw and getBoundary here is a no-op: handlers and isInside
 * return false and getBoundary returns null, so subclasses override only the ones they need.
 */
package csk.ge.geometry;

import java.awt.AWTEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class Glyph2D {
	/**
	 * These codes are what dispatchEvent switches on; any other value makes it return false
	 * without calling a handler.
	 */
	static final int
		MOUSE_PRESSED = 2,
		MOUSE_CLICKED = 3,
		MOUSE_RELEASED = 4,
		MOUSE_MOVED = 5,
		MOUSE_DRAGGED = 6,
		KEY_PRESSED = 7,
		KEY_RELEASED = 8,
		KEY_TYPED = 9;
	
	boolean selected;
	
	public Glyph2D() {
	}

	public boolean isSelected() {
		return selected;
	}

	public void draw(Graphics2D g) {
	}
	
	public Rectangle getBoundary() {
		return null;
	}
	
	/**
	 * The event must match the code: for example, type 5 with a MouseEvent calls mouseMoved, but a
	 * KeyEvent with a mouse code throws ClassCastException.
	 */
	final boolean dispatchEvent(int type, View2D v, AWTEvent e, Vector2D pos) {
		switch (type) {
		case MOUSE_PRESSED:
			return mousePressed(v, (MouseEvent)e, pos);
		case MOUSE_CLICKED:
			return mouseClicked(v, (MouseEvent)e, pos);
		case MOUSE_RELEASED:
			return mouseReleased(v, (MouseEvent)e, pos);
		case MOUSE_MOVED:
			return mouseMoved(v, (MouseEvent)e, pos);
		case MOUSE_DRAGGED:
			return mouseDragged(v, (MouseEvent)e, pos);
			
		case KEY_PRESSED:
			return keyPressed(v, (KeyEvent)e);
		case KEY_RELEASED:
			return keyReleased(v, (KeyEvent)e);
		case KEY_TYPED:
			return keyTyped(v, (KeyEvent)e);
		default:
			return false;
		}
	}
	
	/**
	 * Passes a null position, which is fine for key codes; a mouse code sent through this overload
	 * hands null to the mouse handler.
	 */
	final boolean dispatchEvent(int type, View2D v, AWTEvent e) {
		return dispatchEvent(type, v, e, null);
	}
	
	public boolean mousePressed(View2D v, MouseEvent e, Vector2D pos) {
		return false;
	}
	
	public boolean mouseClicked(View2D v, MouseEvent e, Vector2D pos) {
		return false;
	}
	
	public boolean mouseReleased(View2D v, MouseEvent e, Vector2D pos) {
		return false;
	}
	
	public boolean mouseMoved(View2D v, MouseEvent e, Vector2D pos) {
		return false;
	}
	
	public boolean mouseDragged(View2D v, MouseEvent e, Vector2D pos) {
		return false;
	}
	
	public boolean keyPressed(View2D v, KeyEvent e) {
		return false;
	}
	
	public boolean keyReleased(View2D v, KeyEvent e) {
		return false;
	}
	
	public boolean keyTyped(View2D v, KeyEvent e) {
		return false;
	}
	
	public boolean isInside(View2D v, Vector2D pos) {
		return false;
	}
}
