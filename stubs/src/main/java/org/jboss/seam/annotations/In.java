// Stand-in for the JBoss Seam 2 annotation org.jboss.seam.annotations.In (no registry serves Seam 2):
// marks a field the component container injects. com.syratec.stub.seam.SeamRestApplication fills it.
package org.jboss.seam.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface In {
}
