/*
 * Shows a house scaled along x and y by two scrollbars, beside a 3x3 matrix of labels whose
 * diagonal shows the scale factors. Either scrollbar fires a listener that reads both bars, sets a
 * fresh scale transform on the shared transformed glyph, redraws, and writes the factors to the
 * matrix and to the readouts beside each bar.
 */
package csk.ge.coord1;

import csk.ge.geometry.Transform2D;
import csk.ge.geometry.TransformedGlyph;
import csk.ge.geometry.View2D;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class ScaleViewer extends Panel {
	House h;
	TransformedGlyph tg;
	View2D v;
	Label xreadout, yreadout;
	Label sxLabel, syLabel;
	Scrollbar xsb, ysb;

	/**
	 * Each bar gets its own instance, but every event reads both values, so moving one bar keeps
	 * the other's factor.
	 */
	class ScrollListener implements AdjustmentListener {
		public void adjustmentValueChanged(AdjustmentEvent e) {
			// Dividing by 40 maps the default value 40 to 1.0 and the range -200 to 199 to -5.0 up
			// to 4.975; 0 flattens the house and negatives mirror it.
			double sx = xsb.getValue()/40.0;
			double sy = ysb.getValue()/40.0;

			tg.setTransform(Transform2D.scale(sx, sy));
			v.forceRedraw();

			// n2s truncates to six characters, so value 13 gives 0.325 and value 40 gives 1.0.
			String sxs = n2s.toString(sx);
			String sys = n2s.toString(sy);

			sxLabel.setText(sxs);
			syLabel.setText(sys);

			xreadout.setText("s_x: " + sxs);
			yreadout.setText("s_y: " + sys);

		}
	}
	public ScaleViewer() {
  	    GridBagLayout 			gbl =
	  				 new GridBagLayout();
  	    GridBagConstraints 		gbc =
		 			 new GridBagConstraints();

		setLayout(gbl);

 		v = new View2D(-4, 4, 8);
		v.setSize(400, 400);
		h = new House();
		tg = new TransformedGlyph(Transform2D.identity(), h);
		v.addObject(new Axes());
		v.addObject(tg);

	    gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.BOTH;

		gbl.setConstraints(v, gbc);
		add(v);


		gbc.gridwidth = 1;
		gbc.gridheight = 1;
  		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.NONE;

		String d0 = "0.00000";
		String d1 = "1.00000";
		// Reused for the off-diagonal zeros and the bottom-right 1, which never change.
		Label l;

		gbc.gridx = 0;
		gbc.gridy = 1;
		sxLabel = new Label(d1, Label.CENTER);
		gbl.setConstraints(sxLabel, gbc);
		add(sxLabel);

		gbc.gridx = 1;
		gbc.gridy = 1;
		l = new Label(d0, Label.CENTER);
		gbl.setConstraints(l, gbc);
		add(l);

		gbc.gridx = 2;
		gbc.gridy = 1;
		l = new Label(d0, Label.CENTER);
		gbl.setConstraints(l, gbc);
		add(l);


		gbc.gridx = 0;
		gbc.gridy = 2;
		l = new Label(d0, Label.CENTER);
		gbl.setConstraints(l, gbc);
		add(l);

		gbc.gridx = 1;
		gbc.gridy = 2;
		syLabel = new Label(d1, Label.CENTER);
		gbl.setConstraints(syLabel, gbc);
		add(syLabel);

		gbc.gridx = 2;
		gbc.gridy = 2;
		l = new Label(d0, Label.CENTER);
		gbl.setConstraints(l, gbc);
		add(l);

		gbc.gridx = 0;
		gbc.gridy = 3;
		l = new Label(d0, Label.CENTER);
		gbl.setConstraints(l, gbc);
		add(l);

		gbc.gridx = 1;
		gbc.gridy = 3;
		l = new Label(d0, Label.CENTER);
		gbl.setConstraints(l, gbc);
		add(l);

		gbc.gridx = 2;
		gbc.gridy = 3;
		l = new Label(d1, Label.CENTER);
		gbl.setConstraints(l, gbc);
		add(l);



		// These texts differ from n2s output; after the first event an unchanged bar reads s_x:
		// 1.0.
		xreadout = new Label("s_x: 1.0000");
		yreadout = new Label("s_y: 1.0000");


		// AWT caps the value at maximum minus visible amount, so the bar reaches 199, not 200.
		xsb = new Scrollbar(Scrollbar.HORIZONTAL, 40, 1, -200, 200);
		xsb.addAdjustmentListener(new ScrollListener());

		ysb = new Scrollbar(Scrollbar.HORIZONTAL, 40, 1, -200, 200);
		ysb.addAdjustmentListener(new ScrollListener());


		// Each bar sits in a small panel with its readout on the right, placed in column 3 of
		// label rows 1 and 2.
		Container scrolls = new Panel();
		scrolls.setLayout(new BorderLayout());
		scrolls.add("Center", xsb);
		scrolls.add("East", xreadout);


		Container scrolls2 = new Panel();
		scrolls2.setLayout(new BorderLayout());
		scrolls2.add("Center", ysb);
		scrolls2.add("East", yreadout);

		gbc.gridx = 3;
		gbc.gridy = 1;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbl.setConstraints(scrolls, gbc);
		add(scrolls);


		gbc.gridx = 3;
		gbc.gridy = 2;
		gbl.setConstraints(scrolls2, gbc);
		add(scrolls2);
	}

	public final static void main(String args[]) {
		Frame f = new Frame();
		f.add(new ScaleViewer());
		f.pack();
		f.show();
	}
}
