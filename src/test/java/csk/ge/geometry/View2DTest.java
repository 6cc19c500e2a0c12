package csk.ge.geometry;

import static org.junit.Assert.assertEquals;

import csk.ge.coord1.Arrow;
import csk.ge.coord1.House;

import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The view's own operations, driven as a user drives them; -4..4 on 400 pixels is 50 pixels a
 * unit, with the world origin at pixel (200, 200).
 */
public class View2DTest {
	View2D v;
	Frame f;

	@Before
	public void showView() {
		v = new View2D(-4, 4, 8);
		v.setSize(400, 400);
		v.addObject(new House());
		f = Gui.show(v, v);
	}

	@After
	public void close() {
		f.dispose();
	}

	private void assertPixel(double x, double y, Vector2D world) {
		Vector2D p = v.getTransform().apply(world);
		assertEquals(x, p.getX(), 0.05);
		assertEquals(y, p.getY(), 0.05);
	}

	@Test
	public void shiftDragPansWithThePointer() {
		Gui.drag(v, InputEvent.SHIFT_DOWN_MASK, 200, 200, 250, 180);
		assertPixel(250, 180, new Vector2D(0, 0));
	}

	@Test
	public void metaDragTurnsTheSceneWithThePointer() {
		// From right of the centre to above it: a quarter turn counterclockwise on screen.
		Gui.drag(v, InputEvent.META_DOWN_MASK, 300, 200, 200, 100);
		assertPixel(200, 100, new Vector2D(2, 0));
		assertPixel(200, 200, new Vector2D(0, 0));
	}

	@Test
	public void pageKeysZoomAboutTheCentre() {
		Gui.key(v, KeyEvent.VK_PAGE_UP);
		assertEquals(7.2, v.getBoundingBox().getWidth(), 1e-9);
		assertPixel(200, 200, new Vector2D(0, 0));
		Gui.key(v, KeyEvent.VK_PAGE_DOWN);
		assertEquals(7.2 * 1.111, v.getBoundingBox().getWidth(), 1e-9);
		assertPixel(200, 200, new Vector2D(0, 0));
	}

	@Test
	public void homeFitsTheGlyphsWithBoundaries() {
		// A transformed glyph has no boundary and is left out; the house spans 1..2 by 1..2.3.
		v.addObject(new TransformedGlyph(Transform2D.translate(10, 10), new House()));
		Gui.drag(v, InputEvent.META_DOWN_MASK, 300, 200, 200, 100);
		Gui.key(v, KeyEvent.VK_HOME);
		assertPixel(200, 200, new Vector2D(1.5, 1.65));
		// The house's height fills the square view, then zoomOut adds its margin.
		assertEquals(1.3 * 1.111, v.getBoundingBox().getWidth(), 1e-9);
		assertPixel(200 - 200 / 1.111, 200, new Vector2D(1.5 - 0.65, 1.65));
	}

	@Test
	public void aRemovedGlyphGetsNoMoreEvents() {
		// The arrow's tip (1, 0) is at pixel (250, 200); it is removed while selected.
		Arrow a = new Arrow();
		v.addObject(a);
		v.select(a);
		v.removeObject(a);
		Gui.drag(v, 0, 250, 200, 300, 200);
		assertEquals(1, a.getX(), 0);
	}
}
