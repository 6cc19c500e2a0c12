/*
 * Draws light grey x and y axes from -100 to 100, with short ticks marking 1 on each axis.
 */
package csk.ge.coord1;

import csk.ge.geometry.Glyph2D;
import csk.ge.geometry.Graphics2D;

import java.awt.Color;

/**
 * Axes.java
 */

public class Axes extends Glyph2D {
	public void draw(Graphics2D g) {
	  	g.setColor(Color.lightGray);
		g.drawLine(-100, 0, 100, 0);
		g.drawLine(0, -100, 0, 100);
		g.drawLine(1, .3, 1, 0);
		g.drawLine(0, 1, .3, 1);
	}
}
