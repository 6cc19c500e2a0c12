/*
 * Opens a frame to try arrows by hand: two origin-based arrows set the basis for a house nested
 * inside a translation by (1, 1), with a static matrix view and a text label around the drawing.
 */
package csk.ge.coord1;

import csk.ge.geometry.Transform2D;
import csk.ge.geometry.TransformedGlyph;
import csk.ge.geometry.Vector2D;
import csk.ge.geometry.View2D;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;

/**
 * Test.java	Test.
 */

public class Test {
	public final static void main(String arg[]) {
		Frame f = new Frame("Arrow test");
		View2D v = new View2D(-1, 1, 2);
		Arrow x = new Arrow(new Vector2D(0, 0), new Vector2D(1, 0), Color.red);
		Arrow y = new Arrow(new Vector2D(0, 0), new Vector2D(0, 1), Color.blue);
		v.addObject(new BasisTransformer(x, y,
										 new TransformedGlyph(Transform2D.translate(1,1), new House())));
		v.addObject(x);
		v.addObject(y);

		f.setLayout(new BorderLayout());
		f.add("Center", v);
		v.setSize(400, 400);

		Container p = new Panel();
		p.setLayout(new FlowLayout());
		// Shows fixed identity values; nothing here updates it as the arrows move.
		p.add(new MatrixView(1, 0, 0, 1));

		f.add("South", new Label("foobarbazgrok"));
		f.add("East", p);

		f.pack();
		f.show();
	}
}
