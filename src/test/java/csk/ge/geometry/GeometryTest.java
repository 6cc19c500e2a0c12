/*
 * Pins down the geometry rules with worked numbers: which side of compose runs first, that invert
 * round-trips, and how Rectangle unites and fits.
 */
package csk.ge.geometry;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The rules the view and the viewers rest on.
 */
public class GeometryTest {
	private static void assertVector(double x, double y, Vector2D v) {
		assertEquals(x, v.getX(), 1e-9);
		assertEquals(y, v.getY(), 1e-9);
	}

	@Test
	public void composeAppliesTheArgumentFirst() {
		Vector2D p = new Vector2D(1, 1);
		// Scale runs first, (1, 1) to (2, 2), then the translate gives (3, 2); the reverse order
		// gives (2, 1) scaled to (4, 2).
		assertVector(3, 2, Transform2D.translate(1, 0).compose(Transform2D.scale(2, 2)).apply(p));
		assertVector(4, 2, Transform2D.scale(2, 2).compose(Transform2D.translate(1, 0)).apply(p));
		assertVector(-1, 1, Transform2D.rotate(Math.PI / 2).apply(new Vector2D(1, 1)));
	}

	@Test
	public void invertUndoesATransformAndToleratesASingularOne() {
		Transform2D t = Transform2D.rotateAroundPoint(new Vector2D(1, 2), 0.7).
			compose(new Transform2D(2, 1, 3, -1, 3, 4));
		Vector2D p = new Vector2D(-3, 5);
		assertVector(-3, 5, t.invert().apply(t.apply(p)));
		assertVector(-3, 5, t.apply(t.invert().apply(p)));
		// The determinant is zero, so the test passes only if invert returns without throwing.
		Transform2D.scale(0, 1).invert();
	}

	@Test
	public void sweepIsCounterclockwisePositiveWithinHalfATurn() {
		Vector2D c = new Vector2D(1, 1);
		assertEquals(Math.PI / 2, c.sweep(new Vector2D(2, 1), new Vector2D(1, 2)), 1e-9);
		assertEquals(-Math.PI / 2, c.sweep(new Vector2D(1, 2), new Vector2D(2, 1)), 1e-9);
		// Across the negative x axis the short way round.
		assertEquals(0.2, c.sweep(new Vector2D(0, 1.1), new Vector2D(0, 0.9)), 1e-2);
	}

	@Test
	public void rectanglesUniteAndFitCentredWithoutFlipping() {
		Rectangle r = new Rectangle(0, 1, 1, 1).union(new Rectangle(2, 3, 1, 1));
		assertVector(0, 3, new Vector2D(r.getLeft(), r.getTop()));
		assertVector(3, 3, new Vector2D(r.getWidth(), r.getHeight()));
		// 3 by 3 into 600 by 300: scaled by 100, centred across the width.
		Transform2D t = r.centerInside(new Rectangle(0, 0, 600, 300));
		// Scale is min(600/3, 300/3) = 100; (0, 3) is (-1.5, 1.5) from the centre, giving (-150,
		// 150), and moving onto the centre (300, -150) gives (150, 0).
		assertVector(150, 0, t.apply(new Vector2D(0, 3)));
		assertVector(450, -300, t.apply(new Vector2D(3, 0)));
	}
}
