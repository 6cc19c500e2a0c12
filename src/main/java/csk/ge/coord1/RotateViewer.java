/*
 * Shows a house rotated about the origin by an angle chosen with a scrollbar, next to a 3x3 matrix
 * of labels. The scrollbar listener rebuilds the rotation on the shared transformed glyph, redraws
 * the view, and rewrites the four upper-left matrix labels and the angle readout; the other cells
 * stay fixed.
 */
package csk.ge.coord1;

import csk.ge.geometry.Transform2D;
import csk.ge.geometry.TransformedGlyph;
import csk.ge.geometry.View2D;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * RotateViewer.java
 */

public class RotateViewer extends Panel {
	House h;
	TransformedGlyph tg;
	View2D v;
	Label m11, m12;
	Label m21, m22;
	Label readout;

	public RotateViewer() {
  	    GridBagLayout 			gbl =
	  				 new GridBagLayout();
  	    GridBagConstraints 		gbc =
		 			 new GridBagConstraints();

		setLayout(gbl);

 		v = new View2D(-4, 4, 8);
		v.setSize(400, 400);
		h = new House();
		// Starts at identity, which the listener replaces on every scrollbar change.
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
		// Reused for the cells that never change: the third column and the bottom row 0 0 1.
		Label l;

		gbc.gridx = 0;
		gbc.gridy = 1;
		m11 = new Label(d1, Label.CENTER);
		gbl.setConstraints(m11, gbc);
		add(m11);

		gbc.gridx = 1;
		gbc.gridy = 1;
		m12 = new Label(d0, Label.CENTER);
		gbl.setConstraints(m12, gbc);
		add(m12);

		gbc.gridx = 2;
		gbc.gridy = 1;
		l = new Label(d0, Label.CENTER);
		gbl.setConstraints(l, gbc);
		add(l);


		gbc.gridx = 0;
		gbc.gridy = 2;
		m21 = new Label(d0, Label.CENTER);
		gbl.setConstraints(m21, gbc);
		add(m21);

		gbc.gridx = 1;
		gbc.gridy = 2;
		m22 = new Label(d1, Label.CENTER);
		gbl.setConstraints(m22, gbc);
		add(m22);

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

		readout = new Label("theta = 0.0 (0.0 degrees)");

		// AWT caps the value at maximum minus visible amount, so the angle runs from 0 to 359
		// degrees.
		Scrollbar s = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, 360);
		s.addAdjustmentListener(new AdjustmentListener() {
				public void adjustmentValueChanged(AdjustmentEvent e) {
					double theta = e.getValue() / 180.0 * Math.PI;
					tg.setTransform(Transform2D.rotate(theta));
					v.forceRedraw();

					double cos = Math.cos(theta);
					// Snapping tiny values to zero keeps results like cos of 90 degrees, about
					// 6e-17, from printing in exponent form.
					if (Math.abs(cos) < .000000001) cos = 0;

					double sin = Math.sin(theta);
					if (Math.abs(sin) < .000000001) sin = 0;

					String cosl = String.valueOf(cos);
					String sinl = String.valueOf(sin);

					// This truncates rather than rounds to six characters: at 30 degrees cos
					// 0.8660254... shows as 0.8660 and sin 0.49999999999999994 as 0.4999.
					cosl = cosl.substring(0, Math.min(cosl.length(), 6));
					sinl = sinl.substring(0, Math.min(sinl.length(), 6));

					String negsinl;
					// Negation works by toggling the leading minus on the text, so -0.4999 becomes
					// 0.4999 and 0.4999 becomes -0.4999.
					if (sinl.startsWith("-")) negsinl = sinl.substring(1);
					else negsinl = "-" + sinl;

					// Fills the rotation matrix with cos and -sin in the top row and sin and cos
					// below.
					m11.setText(cosl);
					m12.setText(negsinl);
					m21.setText(sinl);
					m22.setText(cosl);

					String s = String.valueOf(theta);
					// At 30 degrees theta 0.5235987755982988 is shown as 0.523.
					s = s.substring(0, Math.min(s.length(), 5));
					readout.setText("theta = " + s + " (" + e.getValue() + " degrees)");
				}
			});


		gbc.gridx = 3;
		gbc.gridy = 1;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// The readout sits in column 3 of the first label row, and the scrollbar below it takes
		// the remaining rows.
		gbl.setConstraints(readout, gbc);
		add(readout);


		gbc.gridx = 3;
		gbc.gridy = 2;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbl.setConstraints(s, gbc);
		add(s);
	}

	public final static void main(String args[]) {
		Frame f = new Frame();
		f.add(new RotateViewer());
		f.pack();
		f.show();
	}
}
