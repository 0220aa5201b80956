/*
 * Checked failure from a model, optionally naming the model that raised it so that
 * ModelExceptionHandler can match handlers to that model only.
 */
package com.syratec.ui.mvc;

public class ModelException extends Exception {

  private final Model model;

  public ModelException() {
    this(null);
  }

  public ModelException(final String message) {
    this(message, null);
  }

  public ModelException(final String message, final Model model) {
    super(message);
    this.model = model;
  }

  public ModelException(final Throwable cause, final Model model) {
    // Reuses the cause's message; cause must not be null.
    this(cause.getMessage(), cause, model);
  }

  public ModelException(final String message, final Throwable cause, final Model model) {
    super(message, cause);
    this.model = model;
  }

  public Model getModel() {
    return model;
  }

}
