/*
 * Makes a Swing component a drag source that never accepts drops. The constructor installs a mouse
 * adapter that watches press, drag and release, and a transfer handler limited to the given action
 * mask. Once a press has been dragged past a small threshold, the adapter hands the press event to
 * the handler's exportAsDrag. The handler then builds a transferable that carries the component
 * itself under the caller's flavors, calling the registered listener's dragStart there and its
 * dragStop in exportDone.
 */
package com.syratec.ui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.TransferHandler;
import javax.swing.event.MouseInputAdapter;
import javax.swing.text.JTextComponent;

/**
 * A little helper class to make components draggable.
 */
public class DraggedComponentHelper {
    public static interface DraggedComponentListener {
        void dragStart();
        void dragStop();
    }

    private DraggedComponentListener draggedComponentListener;

    /**
     * TransferHandler action bits (COPY, MOVE) that the source allows; a drag whose chosen action
     * is not in this mask is abandoned.
     */
    private final int transActionMask;

    private final ArrayList<DataFlavor> flavors;

    public DraggedComponentHelper(JComponent c, int transActionMask,
            DataFlavor... dataFlavors) {
        this.transActionMask = transActionMask;
        // Copies the varargs into a list that ComponentTransferable reads, so later changes to the
        // caller's array have no effect; an empty argument list gives a transferable with no
        // flavors.
        flavors = new ArrayList<DataFlavor>(Arrays.asList(dataFlavors));
        init(c);
        c.setTransferHandler(new ComponentTransferHandler(transActionMask));
    }

    /**
     * Holds one listener only: each call replaces the previous one, and null means no
     * notifications.
     */
    public void addDraggedComponentListener(DraggedComponentListener draggedComponentListener) {
        this.draggedComponentListener = draggedComponentListener;
    }

    /**
     * Returns a fresh array on each call, so callers cannot alter the flavor list through it.
     */
    public DataFlavor[] getDataFlavor() {
        return flavors.toArray(new DataFlavor[flavors.size()]);
    }

    private void init(final JComponent c) {
        MouseInputAdapter adapter = new MouseInputAdapter() {
            // Press that may start a drag; null when no gesture is pending, so drags after an
            // abandoned or finished gesture do nothing until the next press.
            private MouseEvent firstMouseEvent = null;

            public void mousePressed(MouseEvent e) {
                firstMouseEvent = e;
                e.consume();
            }

            //starts the drag once the mouse has moved far enough from the press point
            public void mouseDragged(MouseEvent e) {
                if (firstMouseEvent != null) {
                    e.consume();
                    int ctrlMask = MouseEvent.CTRL_DOWN_MASK;
                    // Holding Ctrl picks COPY, otherwise MOVE.
                    int action = ((e.getModifiersEx() & ctrlMask) == ctrlMask)
                            ? TransferHandler.COPY
                            : TransferHandler.MOVE;
                    // If the mask excludes that action, the pending press is dropped, so pressing
                    // or releasing Ctrl mid-drag cannot revive the gesture before a new press.
                    if ((transActionMask & action) == 0) {
                        firstMouseEvent = null;
                        return;
                    }
                    int dx = Math.abs(e.getX() - firstMouseEvent.getX());
                    int dy = Math.abs(e.getY() - firstMouseEvent.getY());
                    // Either axis past 5 pixels starts the drag: a press at (10,10) dragged to
                    // (16,12) gives dx 6 and exports, while a drag to (15,15) gives 5 and 5 and
                    // keeps waiting.
                    if (dx > 5 || dy > 5) {
                        JComponent c = (JComponent) e.getSource();
                        TransferHandler handler = c.getTransferHandler();
                        // The press event, not the current one, is passed as the drag origin;
                        // clearing it afterwards keeps later drag events of the same gesture from
                        // exporting again.
                        handler.exportAsDrag(c, firstMouseEvent, action);
                        firstMouseEvent = null;
                    }
                }
            }

            public void mouseReleased(MouseEvent e) {
                firstMouseEvent = null;
                e.consume();
            }
        };

        c.addMouseListener(adapter);
        c.addMouseMotionListener(adapter);
    }
    
    /**
     * Export-only handler: it offers the configured actions and refuses every import.
     */
    class ComponentTransferHandler extends TransferHandler {
        private final int actions;

        public ComponentTransferHandler(int actions) {
            this.actions = actions;
        }

        //import case. do nothing
        public boolean importData(JComponent comp, Transferable t) {
            return false;
        }

        //check if drop allowed. do not allow.
        public boolean canImport(JComponent comp, DataFlavor[] flavors) {
            return false;
        }

        protected DataFlavor getImportFlavor(DataFlavor[] flavors,
                JTextComponent c) {
            return null;
        }

        //allow to drag
        public int getSourceActions(JComponent c) {
            return actions;
        }

        //notify the listener and return a transferable carrying the source component
        protected Transferable createTransferable(JComponent comp) {
            if (draggedComponentListener != null)
                draggedComponentListener.dragStart(); 
            return new ComponentTransferable(comp);
        }

        //handle drag completion, notify the listener
        protected void exportDone(JComponent source, Transferable data,
                int action) {
            if (draggedComponentListener != null)
                draggedComponentListener.dragStop(); 
        }
    }

    class ComponentTransferable implements Transferable {
        private final JComponent c;

        protected ComponentTransferable(JComponent c) {
            this.c = c;
        }

        public DataFlavor[] getTransferDataFlavors() {
            return flavors.toArray(new DataFlavor[flavors.size()]);
        }

        public boolean isDataFlavorSupported(DataFlavor flavor) {
            return flavors.contains(flavor);
        }

        public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException,
                IOException
        {
            // Hands over the source component object itself for any listed flavor, and null for
            // any other flavor.
            return isDataFlavorSupported(flavor) ? c : null;
        }
    }
}
