package com.syratec.sat.crud;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A link row between two entities. Its id is made of the two keys, as key(id1, id2) gives it.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Many2ManyCRUDItem<K1, K2> implements CRUDItem<String> {
    private String id;
    private K1 id1;
    private K2 id2;

    public static String key(Object id1, Object id2) {
        return id1 + "_" + id2;
    }

    @Override
    public void trimStringFields() {
    }
}
