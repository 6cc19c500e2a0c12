/*
 * Applet that fills its whole area with one RotateViewer panel.
 */
package csk.ge.coord1;

import java.applet.Applet;
import java.awt.BorderLayout;

public class RotateViewerApplet extends Applet {
	RotateViewer bv;

	public void init() {
		bv = new RotateViewer();
		setLayout(new BorderLayout());
		add("Center", bv);
	}
}
