/*
 * Applet that fills its whole area with one ScaleViewer panel.
 */
package csk.ge.coord1;

import java.applet.Applet;
import java.awt.BorderLayout;

public class ScaleViewerApplet extends Applet {
	ScaleViewer bv;

	public void init() {
		bv = new ScaleViewer();
		setLayout(new BorderLayout());
		add("Center", bv);
	}
}
