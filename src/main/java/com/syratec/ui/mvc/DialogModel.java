/*
 * Model that can commit its state, reporting failure as a ModelException.
 */
package com.syratec.ui.mvc;

public interface DialogModel extends Model {

  public void save() throws ModelException;

}
