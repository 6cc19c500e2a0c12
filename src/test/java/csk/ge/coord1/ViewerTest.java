package csk.ge.coord1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import csk.ge.geometry.Gui;
import csk.ge.geometry.Vector2D;
import csk.ge.geometry.View2D;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Scrollbar;

import org.junit.After;
import org.junit.Test;

/**
 * Each viewer built as its applet builds it, or as Test.main does, and driven through its own
 * components. The views show -4..4 (Test: -1..1) on 400 pixels, the origin at pixel (200, 200).
 */
public class ViewerTest {
	static final Color HOUSE = new Color(.9f, .9f, .9f);
	Frame f;

	@After
	public void close() {
		f.dispose();
	}

	private static void assertVector(double x, double y, Vector2D v) {
		assertEquals(x, v.getX(), 1e-9);
		assertEquals(y, v.getY(), 1e-9);
	}

	@Test
	public void basisViewerDragsTheArrowsAndTheHouseFollows() {
		BasisViewerApplet a = new BasisViewerApplet();
		a.init();
		BasisViewer b = a.bv;
		f = Gui.show(a, b.v);
		// The house's middle (1.5, 1.5) is at pixel (275, 125) until X's tip moves to (2, 1).
		assertEquals(HOUSE, Gui.pixel(b.v, 275, 125));
		Gui.drag(b.v, 0, 250, 200, 300, 150);
		assertEquals("2.0", b.m11.getText());
		assertEquals("1.0", b.m21.getText());
		assertEquals("0.00000", b.m12.getText());
		assertEquals(HOUSE, Gui.pixel(b.v, 350, 50));
		assertNotEquals(HOUSE, Gui.pixel(b.v, 275, 125));
		Gui.drag(b.v, 0, 200, 150, 150, 200);
		assertEquals("-1.0", b.m12.getText());
		assertEquals("0.0", b.m22.getText());
	}

	@Test
	public void rotateViewerTurnsTheHouseWithTheScrollbar() {
		RotateViewerApplet a = new RotateViewerApplet();
		a.init();
		RotateViewer r = a.bv;
		f = Gui.show(a, r.v);
		Gui.scroll((Scrollbar)Gui.child(r, Scrollbar.class), 90);
		assertVector(0, 1, r.tg.getTransform().apply(new Vector2D(1, 0)));
		assertEquals("0.0 -1.0 1.0 0.0", r.m11.getText() + " " + r.m12.getText() + " "
			+ r.m21.getText() + " " + r.m22.getText());
		assertEquals("theta = 1.570 (90 degrees)", r.readout.getText());
	}

	@Test
	public void scaleViewerScalesFlattensAndMirrorsTheHouse() {
		ScaleViewerApplet a = new ScaleViewerApplet();
		a.init();
		ScaleViewer s = a.bv;
		f = Gui.show(a, s.v);
		Gui.scroll(s.xsb, -40);
		Gui.scroll(s.ysb, 0);
		assertVector(-2, 0, s.tg.getTransform().apply(new Vector2D(2, 2)));
		assertEquals("-1.0", s.sxLabel.getText());
		assertEquals("0.0", s.syLabel.getText());
		assertEquals("s_x: -1.0", s.xreadout.getText());
		assertEquals("s_y: 0.0", s.yreadout.getText());
	}

	@Test
	public void arrowTestMapsTheShiftedHouseThroughTheArrows() {
		csk.ge.coord1.Test.main(new String[0]);
		for (Frame frame : Frame.getFrames())
			if (frame.isShowing() && frame.getTitle().equals("Arrow test")) f = frame;
		assertEquals("foobarbazgrok", ((Label)Gui.child(f, Label.class)).getText());
		View2D v = (View2D)Gui.child(f, View2D.class);
		Gui.pixel(v, 0, 0);
		// Shortening both arrows to 0.25 brings the house, shifted to (2..3, 2..3.3), into view:
		// its middle (2.5, 2.5) lands on (0.625, 0.625), pixel (325, 75).
		assertNotEquals(HOUSE, Gui.pixel(v, 325, 75));
		Gui.drag(v, 0, 400, 200, 250, 200);
		Gui.drag(v, 0, 200, 0, 200, 150);
		assertEquals(HOUSE, Gui.pixel(v, 325, 75));
		// The arrows, drawn after the house, are back in the view's own transform.
		assertEquals(Color.red, Gui.pixel(v, 225, 200));
	}
}
