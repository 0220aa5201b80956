/*
 * Abstract metadata value that also carries a name the caller can change.
 */
package com.syratec.inf.interfaces;

public abstract class NamedValue extends MetaValue implements NamedObject {

    public abstract void setName(String name);

}
