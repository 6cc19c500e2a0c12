/*
 * A Canvas that shows a list of Glyph2D objects in scene coordinates, paints them through a cached
 * off-screen image, and routes mouse and key input to them. The visible region is set by left,
 * top, width and the angle theta; height always follows from the canvas's pixel aspect ratio. The
 * scene-to-pixel transform and its inverse are built lazily: setting transform to null forces a
 * rebuild, and setting backing_store to null forces a redraw on the next paint. Shift-drag pans,
 * meta-drag rotates, Page Up/Down zoom and Home fits the scene; other input goes to selected
 * glyphs first, then to glyphs under the point.
 */
package csk.ge.geometry;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Vector;

public class View2D extends Canvas {

    /**
     * left and top are the scene coordinates shown at the canvas's top-left corner before
     * rotation; width is the scene span across the canvas; theta accumulates meta-drag sweeps.
     */
    private double left, top, width, theta;
    /**
     * transform maps scene to pixels and inverse maps pixels back; inverse is only refreshed when
     * computeTransform rebuilds transform.
     */
    private Transform2D transform, inverse;

    /**
     * objects holds every glyph in drawing order; selection holds those whose selected flag is
     * true, and select/deselect keep flag and membership in step.
     */
    private Vector objects, selection;
    private Image backing_store;

    // Constructor
    public View2D(double left, double top, double width) {
        this.left = left; this.top = top; this.width = width;
        // Must run before anything else touches objects or selection, because those vectors are
        // first created in reset.
        reset();

        transform = null;
        backing_store = null;

        setBackground(Color.white);

        // Setup some listeners
        addMouseListener(new MouseENator());
        addMouseMotionListener(new MouseMotionENator());
        addKeyListener(new KeyENator());
    }

    // Reset this view
    public void reset() {
        // deselect removes the glyph it is given, so taking firstElement each time empties the
        // list and clears every flag; selection is still null on the first call from the
        // constructor.
        while (selection != null && !selection.isEmpty())
            deselect((Glyph2D)selection.firstElement());
        objects   = new Vector();
        selection = new Vector();
        forceRedraw();
    }
        
    // Overridden methods
    public void update(Graphics g) { paint(g); }
    public void paint(Graphics g) {
        buildBackingStore();
        g.drawImage(backing_store, 0, 0, this);
    }

    // Add an object
    public final void addObject(Glyph2D o) {
        objects.addElement(o);
        forceRedraw();
    }

    public final void removeObject(Glyph2D o) {
        // Deselecting first clears the glyph's flag and drops it from selection, so a removed
        // glyph cannot keep receiving events there.
        deselect(o);
        objects.removeElement(o);
        forceRedraw();
    }

    /*****************
     * UNDER THE HOOD
     *****************/

    // Paint goes through here first
    private final void buildBackingStore() {
        if (backing_store == null) {
            Dimension d = getSize();
            // The image takes the canvas size at this moment; invalidate discards it so a resized
            // canvas gets a new image.
            backing_store = createImage(d.width, d.height);
            drawAll();
        }
    }

    // Draw everything into the backing store
    protected void drawAll() {
        // Guards against a missing image, which createImage yields while the canvas is not
        // displayable.
        if (backing_store == null) return;

        // Calculate display transform
        computeTransform();

        // Objects drawn to the backing store
        Graphics g = backing_store.getGraphics();
        Graphics2D g2d = new Graphics2D(g, transform, this);

        // Objects
        Enumeration e = objects.elements();
        // Later objects in the list paint over earlier ones.
        while (e.hasMoreElements())
            ((Glyph2D)e.nextElement()).draw(g2d);
        g.dispose();
    }

    // Compute display transform and its inverse for mapping mouse coordinates
    private final void computeTransform() {
        if (transform == null) {
            Dimension d = getSize();
            double width_pixels = d.width, height_pixels = d.height;

            // Match ratios
            double height = width / (width_pixels / height_pixels);

            // Center of rotation
            Vector2D center =
                new Vector2D(width_pixels / 2.0, height_pixels / 2.0);

            // Reposition
            Transform2D reposition =
                Transform2D.translate(-left, -(top - height));
            Transform2D scale =
                Transform2D.scale(width_pixels / width,
                                  -(height_pixels / height));
            Transform2D reposition_up =
                Transform2D.translate(0.0, height_pixels);

            // The chain moves the bottom-left corner (left, top - height) to the origin, scales to
            // pixels with y flipped, shifts down by the canvas height, then rotates about the
            // centre; the point (left, top) goes to (0, height), then (0, -600), then pixel (0,
            // 0).
            transform =
                Transform2D.rotateAroundPoint(center, theta).
                compose(reposition_up.
                        compose(scale.
                                compose(reposition)));

            // Inverse
            inverse = transform.invert();
        }
    }

    // Invalidate bounds
    public void invalidate() {
        super.invalidate();
        // Layout or size changes make both the image size and the aspect-based transform out of
        // date, so both are dropped.
        backing_store = null;
        transform = null;
    }

    // Redraw on the next paint
    public void forceRedraw() {
        backing_store = null;   // Force redraw
        repaint();              // Repaint
    }

    // Convert width to height
    public final Rectangle getBoundingBox() {
        Dimension d = getSize();
        // Uses the same aspect rule as computeTransform and ignores theta; the rectangle describes
        // the unrotated view.
        double ratio = (double)d.width / d.height;
        double height = width / ratio;
        return new Rectangle(left, top, width, height);
    }

    /*************************
     * Default viewing methods
     *************************/

    // Zoom in on the screen
    public void zoomIn() {
        Rectangle r = getBoundingBox();
        // Trims 5% from each side so the centre stays put: width 40 and height 30 become width 36,
        // left + 2 and top - 1.5.
        width = r.getWidth() * 0.9;
        left  = r.getLeft() + r.getWidth() * 0.05;
        top   = r.getTop()  - r.getHeight() * 0.05;

        transform = null;       // Redo the transform

        forceRedraw();
    }

    // Zoom out of the screen
    public void zoomOut() {
        Rectangle r = getBoundingBox();
        // Roughly undoes zoomIn: width 36 becomes about 40 and left moves back by about 2.
        width = r.getWidth() * 1.111;
        left  = r.getLeft() - r.getWidth()  * 0.05555;
        top   = r.getTop()  + r.getHeight() * 0.05555;

        transform = null;

        forceRedraw();
    }

    // Look at the given rectangle
    public void lookAt(Rectangle r) {
        Dimension d = getSize();
        // The inverted transform is used here to map canvas pixels back to scene coordinates.
        Transform2D view_transform =
            r.
            centerInside(new Rectangle(0, 0, d.width, d.height)).
            invert();

        // Approximate
        Vector2D a = view_transform.apply(new Vector2D(0.0, 0.0));
        Vector2D b = view_transform.apply(new Vector2D(d.width, 0.0));

        // Extract
        left = a.getX();
        top  = a.getY();
        // The pixel top corners give the scene top-left and the span across; rotation is reset,
        // and zoomOut then adds a margin and rebuilds the transform.
        width = b.getX() - a.getX(); 
        theta = 0.0;

        zoomOut();
    }

    // Look at entire scene
    public void lookAtEverything() {
        if (objects.size() == 0) return;
        Rectangle bbox = null;

        Enumeration e = objects.elements();
        while (e.hasMoreElements()) {
            Rectangle r = ((Glyph2D)e.nextElement()).getBoundary();
            // Glyphs with no boundary are skipped; if none has one, the view is left unchanged.
            if (r == null)
                continue;
            else
                if (bbox == null)
                    bbox = r;
                else
                    bbox = bbox.union(r);
        }

        if (bbox == null) return;
        lookAt(bbox);
    }

    // Select
    public void select(Glyph2D g) {
        // The flag check keeps selection free of duplicates and makes repeated calls harmless.
        if (!g.selected) {
            g.selected = true;
            selection.addElement(g);
        }
    }

    // Deselect
    public void deselect(Glyph2D g) {
        if (g.selected) {
            g.selected = false;
            selection.removeElement(g);
        }
    }

    // Tell the selection set to accept an event
    private final boolean sendTo(Vector2D p, int tag, AWTEvent event,
                                 Vector2D local) {
        Enumeration e;

        e = selection.elements();
        // Selected glyphs get the event wherever the point is, without an isInside test.
        while (e.hasMoreElements()) {    // Try the selection set first
            if (((Glyph2D)e.nextElement()).
                dispatchEvent(tag, this, event, local))
                return true;
        }
        e = objects.elements();
        while (e.hasMoreElements()) {    // And then try the other items
            Glyph2D o = (Glyph2D)e.nextElement();
            // Selected glyphs were offered the event above; the rest are tried in list order only
            // when the point is inside them, and the first to return true ends the search.
            if (o.selected)    // Already tried
                continue;
            if (o.isInside(this, p) &&
                o.dispatchEvent(tag, this, event, local))
                return true;
        }
        return false;                       // Nothing took this event
    }

    // Map screen coordinates to view coordinates
    private final Vector2D translatePoint(int x, int y) {
        // Uses the inverse from the last computeTransform call, so it reflects the view as last
        // drawn.
        return inverse.apply(new Vector2D(x, y));
    }

    // Dispatch a given mouse event
    private final boolean sendMouseEvent(int tag, MouseEvent e) {
        Vector2D p = translatePoint(e.getX(), e.getY());
        return sendTo(p, tag, e, p);
    }

    private final void sendKeyPressed(KeyEvent ke) {
        // Key events carry no position, so the last tracked mouse position is used.
        Vector2D p = translatePoint(track_x, track_y);
        sendTo(p, Glyph2D.KEY_PRESSED, ke, p);
    }

    private final void sendKeyReleased(KeyEvent ke) {
        // Uses the last tracked mouse position, as sendKeyPressed does.
        Vector2D p = translatePoint(track_x, track_y);
        sendTo(p, Glyph2D.KEY_RELEASED, ke, p);
    }

    private final void sendKeyTyped(KeyEvent ke) {
        Vector2D p = translatePoint(track_x, track_y);
        sendTo(p, Glyph2D.KEY_TYPED, ke, p);
    }

    // Compute transforms
    public final Transform2D getTransform() {
        // Builds the transform first if a view change has cleared it.
        computeTransform();
        return transform;
    }

    public final Transform2D getInverseTransform() {
        computeTransform();
        return inverse;
    }

    /*****************************
     * Built-in viewing operations
     *****************************/
    private int last_x, last_y, track_x, track_y;

    // Start drags
    private final void startMove(MouseEvent e) {
        last_x = e.getX();
        last_y = e.getY();
    }

    private final void startRotate(MouseEvent e) {
        last_x = e.getX();
        last_y = e.getY();
    }

    // Various drags
    private final void dragMove(MouseEvent e) {
        int x = e.getX(), y = e.getY();

        // Grab points
        Vector2D last_p = translatePoint(last_x, last_y);
        // Both points go through the same inverse, so their difference is the scene distance the
        // pointer moved.
        Vector2D new_p  = translatePoint(x, y);

        // Re-center movement
        left -= new_p.getX() - last_p.getX();
        // Subtracting makes the scene follow the pointer: a move of +2 scene units in x lowers
        // left by 2.
        top  -= new_p.getY() - last_p.getY();

        transform = null;
        forceRedraw();

        // Storing the new position makes each drag event apply only the change since the previous
        // one.
        last_x = x; last_y = y;
    }

    private final void dragRotate(MouseEvent e) {
        int x = e.getX(), y = e.getY();

        // Grab points
        Vector2D last_p = translatePoint(last_x, last_y);
        Vector2D new_p  = translatePoint(x, y);

        // Sweep around center
        Dimension d = getSize();
        // The centre is found with integer halves of the canvas size, matching the pixel centre
        // used by computeTransform to within half a pixel.
        Vector2D center = translatePoint(d.width / 2, d.height / 2);
        double sweep = center.sweep(new_p, last_p);

        // The sweep between the previous and current pointer positions around the centre is added
        // to the running angle.
        theta += sweep;
        transform = null;
        forceRedraw();

        last_x = x; last_y = y;
    }

    // Finish drags
    private final void commitMove(MouseEvent e) {
    }

    /**
     * Empty, like commitMove: each drag step already applied its change.
     */
    private final void commitRotate(MouseEvent e) {
    }

    /****************
     * Event handling
     ****************/
    class MouseENator implements MouseListener {

        public void mouseClicked(MouseEvent e) {
            // Every mouse handler records the pointer first so key events have a position to use.
            track_x = e.getX(); track_y = e.getY();
            sendMouseEvent(Glyph2D.MOUSE_CLICKED, e);
        }

        public void mouseEntered(MouseEvent e) {
            track_x = e.getX(); track_y = e.getY();
            // Taking focus on entry lets the key listener receive keys without a click.
            requestFocus();
        }

        public void mouseExited(MouseEvent e) {
            track_x = e.getX(); track_y = e.getY();
        }

        public void mousePressed(MouseEvent e) {
            track_x = e.getX(); track_y = e.getY();

            // Built-in operations
            if (e.isShiftDown()) {
                startMove(e);
                return;
            }

            if (e.isMetaDown()) {
                startRotate(e);
                return;
            }

            sendMouseEvent(Glyph2D.MOUSE_PRESSED, e);
        }

        public void mouseReleased(MouseEvent e) {
            track_x = e.getX(); track_y = e.getY();

            // Built-in operations
            if (e.isShiftDown()) {
                commitMove(e);
                return;
            }

            if (e.isMetaDown()) {
                commitRotate(e);
                return;
            }

            sendMouseEvent(Glyph2D.MOUSE_RELEASED, e);
        }
    }

    class MouseMotionENator implements MouseMotionListener {

        public void mouseMoved(MouseEvent e) {
            track_x = e.getX(); track_y = e.getY();
            sendMouseEvent(Glyph2D.MOUSE_MOVED, e);
        }

        public void mouseDragged(MouseEvent e) {
            track_x = e.getX(); track_y = e.getY();

            // Built-in operations
            if (e.isShiftDown()) {
                dragMove(e);
                return;
            }

            if (e.isMetaDown()) {
                dragRotate(e);
                return;
            }
                
            sendMouseEvent(Glyph2D.MOUSE_DRAGGED, e);
        }
    }

    class KeyENator implements KeyListener {
        public void keyPressed(KeyEvent ke) {
            int k = ke.getKeyCode();

            if (k == KeyEvent.VK_SHIFT) {
                // The move cursor shows that a shift-drag will pan.
                setCursor(new Cursor(Cursor.MOVE_CURSOR));
                return;
            }

            if (k == KeyEvent.VK_PAGE_UP) {
                // Page Up, Page Down and Home act on the view and are not passed to glyphs.
                zoomIn();
                return;
            }

            if (k == KeyEvent.VK_PAGE_DOWN) {
                zoomOut();
                return;
            }

            if (k == KeyEvent.VK_HOME) {
                lookAtEverything();
                return;
            }
            
            sendKeyPressed(ke);
        }

        public void keyReleased(KeyEvent ke) {
            int k = ke.getKeyCode();

            if (k == KeyEvent.VK_SHIFT) {
                // Only shift is intercepted here; releases of the zoom and Home keys still reach
                // glyphs.
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                return;
            }
        
            sendKeyReleased(ke);
        }

        public void keyTyped(KeyEvent ke) {
            // Typed keys are always forwarded, since no built-in action uses them.
            sendKeyTyped(ke);
        }
    }
}
