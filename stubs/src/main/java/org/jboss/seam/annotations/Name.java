// Stand-in for the JBoss Seam 2 annotation org.jboss.seam.annotations.Name (no registry serves Seam 2):
// names a class as a component. com.syratec.stub.seam.SeamRestApplication reads it.
package org.jboss.seam.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Name {
    String value();
}
