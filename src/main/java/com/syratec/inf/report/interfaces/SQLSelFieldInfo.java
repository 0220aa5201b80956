/*
 * Describes one select-list column, optionally table-qualified, aliased and aggregated, and
 * renders it as SQL text in toString; its public fields are bound to XML directly.
 */
package com.syratec.inf.report.interfaces;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
public class SQLSelFieldInfo implements Serializable {

    @XmlElement
    public String name;
    @XmlElement
    public String table;
    @XmlElement
    public String alias;
    @XmlElement
    public TotalRowFunction aggregate = TotalRowFunction.NO_FUNCTION;
    @XmlElementWrapper(name="columnTotalFunctions")
    public List<TotalRowFunction> columnTotalFunctions = null;
        
    public SQLSelFieldInfo() {
    }

    /**
     * Copies into a new list, so the two objects' lists change independently; a null list stays
     * null.
     */
    public SQLSelFieldInfo(SQLSelFieldInfo v) {
        this.name = v.name;
        this.table = v.table;
        this.alias = v.alias;
        this.aggregate = v.aggregate;
		if (v.columnTotalFunctions != null) {
			columnTotalFunctions = new ArrayList<>(v.columnTotalFunctions);
		}
    }

    public SQLSelFieldInfo(String name) {
        this.name = name;
    }

    public SQLSelFieldInfo(String name, TotalRowFunction aggregate) {
        this.name = name;
        this.aggregate = aggregate;
    }
    
    /**
     * The current name becomes the table and the argument the column, dropping the old table: name
     * "orders" swapped with "id" renders as "orders.id".
     */
    public void swapTableAndField(String field) {
        table = name;
        name = field;
    }
    
    public boolean hasAggregate() {
        return aggregate != null && aggregate != TotalRowFunction.NO_FUNCTION;
    }
    
    /**
     * Without aggregate: name "amount", table "t", alias "a" gives "t.amount AS a". An aggregate
     * wraps the qualified name via getSQL and prefixes the alias, or the bare name if there is
     * none, so aggregated columns always get an alias.
     */
    public String toString() {
        String res = name;
        if(table != null) {
            res = table + "." + res;
        }
        String nAlias = alias;
        if(aggregate != null && aggregate != TotalRowFunction.NO_FUNCTION) {
            res = aggregate.getSQL(res);
            if(nAlias == null) {
                nAlias = aggregate.getPrefix() + name;
            } else {
                nAlias = aggregate.getPrefix() + nAlias;
            }
        }
        if(nAlias != null) {
            res += " AS " + nAlias;
        }
        return res;
    }
}
