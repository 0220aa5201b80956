/*
 * Checks that a JTreeTable keeps the same node selected when rows shift under it. It builds a
 * two-level tree, selects a node, expands a sibling above it, then fires a structure change on the
 * model. All Swing work runs on the event dispatch thread.
 */
package com.syratec.ui.treetable;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.Test;

class JTreeTableTest {

    @Test
    void expandingAndModelChangesKeepTheSelectedNode() throws Exception {
        final DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
        final DefaultMutableTreeNode a = new DefaultMutableTreeNode("a");
        a.add(new DefaultMutableTreeNode("a1"));
        root.add(a);
        root.add(new DefaultMutableTreeNode("b"));
        // The one-column model returns each node as its own cell value, and gets children straight
        // from the TreeNode.
        final AbstractTreeTableModel model = new AbstractTreeTableModel(root) {
            public Object getChild(Object parent, int index) {
                return ((TreeNode) parent).getChildAt(index);
            }

            public int getChildCount(Object parent) {
                return ((TreeNode) parent).getChildCount();
            }

            public int getColumnCount() {
                return 1;
            }

            public String getColumnName(int column) {
                return "Name";
            }

            public Object getValueAt(Object node, int column) {
                return node;
            }
        };
        // A one-element array lets the lambda below store the table it creates, so the second
        // lambda can read it.
        final JTreeTable[] table = new JTreeTable[1];
        SwingUtilities.invokeAndWait(() -> {
            table[0] = new JTreeTable(model);
            // Before expansion, the rows are root 0, a 1 and b 2, so this selects "b".
            table[0].setRowSelectionInterval(2, 2);
            // expanding "a" moves "b" from row 2 to row 3
            table[0].getTree().expandRow(1);
            assertArrayEquals(new int[] { 3 }, table[0].getSelectedRows());
            // Fires a structure change for the path root→a with no child indices, so the table
            // must resync and still keep "b" at row 3.
            model.fireTreeStructureChanged(model, new Object[] { root, a }, null, null);
        });
        // A second invokeAndWait runs only after events already queued by the first have been
        // handled, so the selection is checked after any deferred updates.
        SwingUtilities.invokeAndWait(() -> assertArrayEquals(new int[] { 3 }, table[0].getSelectedRows()));
    }
}
