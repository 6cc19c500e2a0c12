/*
 * Builds a panel where two draggable arrows set the basis that transforms a house, with a 2x2 grid
 * of labels showing the matrix. The red x arrow writes its tip into the first label column and the
 * blue y arrow into the second, matching the columns the transformer reads.
 */
package csk.ge.coord1;

import csk.ge.geometry.Vector2D;
import csk.ge.geometry.View2D;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;

public class BasisViewer extends Panel {
	Label m11, m12, m21, m22;
	Arrow X, Y;
	View2D v;

	public BasisViewer() {

  	    GridBagLayout 			gbl =
	  				 new GridBagLayout();
  	    GridBagConstraints 		gbc =
		 			 new GridBagConstraints();

		setLayout(gbl);

 		v = new View2D(-4, 4, 8);
		X = new Arrow(new Vector2D(0, 0), new Vector2D(1, 0), Color.red);
		X.setFancy(true);
		Y = new Arrow(new Vector2D(0, 0), new Vector2D(0, 1), Color.blue);
		v.addObject(X);
		v.addObject(Y);
		v.addObject(new BasisTransformer(X, Y, new House()));


	    gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		// The view spans rows 0 to 2, while the labels fill rows 0 and 1 of columns 1 and 2.
		gbc.gridheight = 3;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.BOTH;
		v.setSize(400, 400);
		gbl.setConstraints(v, gbc);
		add(v);


		gbc.gridwidth = 1;
		gbc.gridheight = 1;
  		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.NONE;

		// The initial texts match the starting tips (1, 0) and (0, 1), so the grid shows the
		// identity until the first drag.
		String d1 = "1.00000";
		String d0 = "0.00000";

		m11 = new Label(d1, Label.CENTER);
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbl.setConstraints(m11, gbc);
		add(m11);

		m12 = new Label(d0, Label.CENTER);
		gbc.gridx = 2;
		gbc.gridy = 0;
		gbl.setConstraints(m12, gbc);
		add(m12);

		m21 = new Label(d0, Label.CENTER);
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbl.setConstraints(m21, gbc);
		add(m21);

		m22 = new Label(d1, Label.CENTER);
		gbc.gridx = 2;
		gbc.gridy = 1;
		gbl.setConstraints(m22, gbc);
		add(m22);

		X.setFeedback(m11, m21);
		Y.setFeedback(m12, m22);

	}

	public final static void main(String[] arg) {
		Frame f = new Frame("Basis Transformer");
		f.setLayout(new BorderLayout());
		f.add(new BasisViewer());
		f.pack();
		f.show();
	}
}
