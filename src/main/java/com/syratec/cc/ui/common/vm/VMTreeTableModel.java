/*
 * Adapts a Node tree to a tree table. The root goes to AbstractTreeTableModel, and getChild and
 * getChildCount delegate to the nodes. getValueAt maps column indexes to node getters, formats
 * length and creation time through UserFormat, and turns campaign ids into names through the
 * campaign storage. update tells listeners that the whole tree below the root changed, so it
 * belongs after the root's children are rebuilt or edited.
 */
package com.syratec.cc.ui.common.vm;

import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.constants.client.UserFormatConstants;
import com.syratec.inf.interfaces.UserFormat;
import com.syratec.ui.treetable.AbstractTreeTableModel;
import com.syratec.ui.treetable.TreeTableModel;

public class VMTreeTableModel
    extends AbstractTreeTableModel {

  /**
   * Column 0 is typed TreeTableModel so that the tree is drawn there. Seven entries give
   * getColumnCount, and the last column has no header name and an empty value.
   */
  private final Class<?>[] cTypes = new Class[]{
      TreeTableModel.class,
      String.class, String.class, String.class,
      String.class, String.class, String.class};

  /**
   * Widths are in column order; the trailing zero belongs to the nameless seventh column.
   */
  final int[] COLUMN_WIDTH = new int[]{
      140, 40, 50, 130, 130, 120, 0};

  private final UserFormat uf;
  private final ObjectStorage<?> campaigns;

  public VMTreeTableModel(Node root, UserFormat uf, ObjectStorage<?> campaigns) {
    super(root);
    this.uf = uf;
    this.campaigns = campaigns;
  }

  public void update() {
    // Passing only the root path with no child indexes marks the entire structure as changed
    // rather than single rows.
    fireTreeStructureChanged(this, new Object[]{getRoot()}, null, null);
  }

  public int getColumnCount() {
    return cTypes.length;
  }

  public String getColumnName(final int column) {
    String name;
    switch (column) {
      case 0:
        name = Strings.TEXT_NUMBER;
        break;
      case 1:
        name = Strings.TEXT_NEW;
        break;
      case 2:
        name = Strings.TEXT_LENGTH;
        break;
      case 3:
        name = Strings.TEXT_DESCRIPTION;
        break;
      case 4:
        name = Strings.TEXT_CAMPAIGN;
        break;
      case 5:
        name = Strings.TEXT_CREATED;
        break;
      default:
        name = "";
        break;
    }
    return name;
  }

  public Class getColumnClass(int column) {
    return cTypes[column];
  }

  public Object getValueAt(Object oNode, int column) {
    Node node = (Node) oNode;
    Object result;
    switch (column) {
      case 0:
        result = node.getNumber();
        break;
      case 1:
        // The New column is filled only for rows with children, such as a voicemail with two
        // recordings. Childless voicemails and recording rows show an empty cell.
        result = node.getChildCount() != 0 ?
                 node.isNew() ? Strings.TEXT_YES : Strings.TEXT_NO :
                 "";
        break;
      case 2:
        result = uf.fmt(node.getLength(), UserFormatConstants.CALL_LENGTH_STRING);
        break;
      case 3:
        result = node.getDescription();
        break;
      case 4:
        // The name is looked up by the node's campaign id; RootNode reports 0L here.
        result = campaigns.getName(node.getCampaignId());
        break;
      case 5:
        result = uf.fmt(node.getCreateTime(), UserFormatConstants.MED_TIME_STRING);
        break;
      default:
        result = "";
        break;
    }
    return result;
  }

  public Object getChild(Object parent, int index) {
    return ((Node) parent).getChild(index);
  }

  public int getChildCount(Object parent) {
    return ((Node) parent).getChildCount();
  }
}
