/*
 * Label that also prints every new text to standard output and repaints.
 */
package csk.ge.coord1;

import java.awt.Label;

public class MyLabel extends Label {
	public MyLabel(String arg, int align) {
		super(arg, align);
	}
	public void setText(String text) {
		super.setText(text);
		System.out.println(text);
		repaint();
	}
}
