package com.syratec.sat.rest.converter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * How ReflectionConverter maps a REST field: to the CRUD field of another name, through a
 * converter, or not at all. An empty crudFieldName means the same name.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CrudMapping {
    String crudFieldName() default "";

    Class<? extends FieldConverter> converter() default FieldConverter.class;

    boolean ignore() default false;
}
