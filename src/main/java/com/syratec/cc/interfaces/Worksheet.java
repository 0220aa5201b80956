/*
 * Holds a list of PDQuestionValue for JAXB marshalling through XmlSerializable. The list
 * constructor copies each question with SerializableObject.copy and replaces each option value
 * that is a Collection, along with collections nested inside it, by an XList that JAXB can
 * marshal. getClassList adds XList to the JAXB context for that reason, and on unmarshalling copy
 * takes over the question list of the object read from XML.
 */
package com.syratec.cc.interfaces;

import com.syratec.util.SerializableObject;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Worksheet extends XmlSerializable<Worksheet> {

    @XmlElementWrapper
    @XmlElementRef
    private List<PDQuestionValue> questions;

    public Worksheet() {
        super();
    }

    public Worksheet(final List<PDQuestionValue> questions) {
        this.questions = new ArrayList<>();
        for (final PDQuestionValue question : questions) {
            final PDQuestionValue copy = SerializableObject.copy(question);
            this.questions.add(copy);
            if (copy.getOptions() != null) {
                for (final Map.Entry<String, Object> entry : copy.getOptions().entrySet()) {
                    // setValue replaces the value inside the copy's own options map; a List [a,
                    // [b]] becomes XList[a, XList[b]], while values that are not collections stay
                    // as they are.
                    entry.setValue(xmlizeNestedStructure(entry.getValue()));
                }
            }
        }
    }

    public List<PDQuestionValue> getQuestions() {
        // Read-only view of the list; null when no list was set, as after the no-arg constructor.
        return this.questions != null ? Collections.unmodifiableList(this.questions) : null;
    }

    @Override
    protected void copy(final Worksheet from) throws Exception {
        // Shares the unmarshalled object's list rather than copying it.
        this.questions = from.questions;
    }

    @Override
    protected Class<?>[] getClassList() {
        // XList is listed so the JAXB context knows the class that nested option lists are turned
        // into.
        return new Class[] { getClass(), XList.class };
    }

    //The following methods replace List with XList in any nested structure so JAXB can marshal it
    public static Object xmlizeNestedStructure(final Object input) {
        if (input instanceof Collection) {
            return xmlizeNestedList((Collection<?>) input);
        }
        return input;
    }

    private static XList<?> xmlizeNestedList(final Collection<?> input) {
        final XList<Object> ret = new XList<>(input.size());
        for (final Object entry : input) {
            ret.add(xmlizeNestedStructure(entry));
        }
        return ret;
    }

    @XmlRootElement
    private final static class XList<E> extends AbstractList<E> implements Serializable {
        private static final long serialVersionUID = 6742395133547530329L;

        @XmlElementWrapper(name = "list")
        @XmlElement(name = "entry")
        private final List<E> list;

        private XList() {
            this.list = new ArrayList<>();
        }

        public XList(int size) {
            this.list = new ArrayList<>(size);
        }

        @Override
        public E get(final int index) {
            return this.list.get(index);
        }

        @Override
        public int size() {
            return this.list.size();
        }

        /**
         * AbstractList's own add throws UnsupportedOperationException, so add is overridden to
         * append to the backing list.
         */
        @Override
        public boolean add(E obj) {
            return this.list.add(obj);
        }
    }
}
