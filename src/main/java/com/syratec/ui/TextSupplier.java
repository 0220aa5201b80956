/*
 * Serializable source of text, returned on demand by getText.
 */
package com.syratec.ui;

import java.io.Serializable;

public interface TextSupplier extends 
  Serializable
{
  public String getText();
}
