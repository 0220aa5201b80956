// Stand-in for the JBoss Seam 2 annotation org.jboss.seam.annotations.Create (no registry serves Seam 2):
// marks the method run once after a component is created. com.syratec.stub.seam.SeamRestApplication runs it.
package org.jboss.seam.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Create {
}
