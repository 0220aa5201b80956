/*
 * Serializable immutable value holding a notice id, an annotation and a text. All three are set
 * once in the constructor and exposed through getters.
 */
package com.syratec.cc.interfaces;

import com.syratec.util.FieldAppender;

import java.io.Serializable;

public class Notice implements Serializable {

    private final long id;
    private final String annotation;
    private final String text;

    public Notice(long id, String annotation, String text) {
        this.id = id;
        this.annotation = annotation;
        this.text = text;
    }

    public long getId() {
        return id;
    }

    public String getAnnotation() {
        return annotation;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        // String form is produced by FieldAppender from this object rather than written by hand.
        return FieldAppender.objectToString(this);
    }
}
