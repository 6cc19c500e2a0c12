package csk.ge.geometry;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

/**
 * Test helper: shows components and hands them the events a user's mouse, keys and scrollbars
 * make, on the AWT event thread.
 */
public class Gui {
	private static void onEventThread(Runnable r) {
		try {
			EventQueue.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Shows c in a frame, then paints v once, as the window system does when it appears. */
	public static Frame show(Component c, View2D v) {
		Frame f = new Frame();
		f.add(c);
		f.pack();
		f.setVisible(true);
		pixel(v, 0, 0);
		return f;
	}

	public static Component child(Container c, Class type) {
		for (Component child : c.getComponents())
			if (type.isInstance(child)) return child;
		return null;
	}

	public static void drag(Component c, int modifiers, int x1, int y1, int x2, int y2) {
		mouse(c, MouseEvent.MOUSE_PRESSED, modifiers, x1, y1);
		mouse(c, MouseEvent.MOUSE_DRAGGED, modifiers | InputEvent.BUTTON1_DOWN_MASK, x2, y2);
		mouse(c, MouseEvent.MOUSE_RELEASED, modifiers, x2, y2);
	}

	private static void mouse(Component c, int id, int modifiers, int x, int y) {
		onEventThread(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(),
			modifiers, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	public static void key(Component c, int code) {
		onEventThread(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED,
			System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
	}

	/** Moves the bar as a user does: the value changes, then the bar reports it. */
	public static void scroll(Scrollbar s, int value) {
		onEventThread(() -> {
			s.setValue(value);
			s.dispatchEvent(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
				AdjustmentEvent.TRACK, value));
		});
	}

	/** The colour the view paints at pixel (x, y). */
	public static Color pixel(View2D v, int x, int y) {
		BufferedImage img = new BufferedImage(v.getWidth(), v.getHeight(), BufferedImage.TYPE_INT_RGB);
		onEventThread(() -> v.paint(img.getGraphics()));
		return new Color(img.getRGB(x, y));
	}
}
