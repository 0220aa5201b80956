package com.syratec.sat.rest.query.mappers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps a REST item to the entity it is queried from (on the type) and a REST field to the entity
 * property or column it is searched and sorted on (on a field). An empty ejbName means the field's
 * own name; flagIndex, when not negative, is the bit of that long property the Boolean field
 * stands for; valueMapper turns a REST value into the stored one; queryBuilder builds the condition
 * for a field that has no single property.
 */
@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface EjbMapping {
    Class<?> ejbClass() default Object.class;

    String ejbName() default "";

    String ejbNameIfValueNull() default "";

    boolean isSearchable() default true;

    boolean isSortable() default true;

    boolean isRequired() default false;

    int flagIndex() default -1;

    Class<? extends ValueMapper> valueMapper() default ValueMapper.class;

    Class<? extends QueryBuilder> queryBuilder() default QueryBuilder.class;
}
