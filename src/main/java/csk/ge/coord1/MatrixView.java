/*
 * Shows a 2x2 matrix in read-only text fields filled row by row, so entries holds m00, m01, m10,
 * m11 in that order.
 */
package csk.ge.coord1;

import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;

public class MatrixView extends Panel {
	private TextField entries[];

	public MatrixView(double m00, double m01, double m10, double m11) {
		setLayout(new GridLayout(2, 2));

		entries = new TextField[4];

		double m[] = new double[4];

		m[0] = m00; m[1] = m01; m[2] = m10; m[3] = m11;
		TextField tf;
		for (int i = 0; i < 4 ; i++) {
			tf = new TextField(String.valueOf(m[i]));
			tf.setEditable(false);
			entries[i] = tf;
			add(tf);
		}
	}

	/**
	 * The left column is indices 0 and 2; setRight writes 1 and 3.
	 */
	public void setLeft(double x, double y) {
		entries[0].setText(String.valueOf(x));
		entries[2].setText(String.valueOf(y));
	}

	public void setRight(double x, double y) {
		entries[1].setText(String.valueOf(x));
		entries[3].setText(String.valueOf(y));
	}
}
