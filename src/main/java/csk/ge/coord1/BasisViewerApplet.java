/*
 * Applet that fills its whole area with one BasisViewer panel.
 */
package csk.ge.coord1;

import java.applet.Applet;
import java.awt.BorderLayout;

/**
 * BasisViewerApplet.java
 */

public class BasisViewerApplet extends Applet {
	BasisViewer bv;

	public void init() {
		bv = new BasisViewer();
		setLayout(new BorderLayout());
		add("Center", bv);
	}
}
