package com.syratec.sat.rest.many2many;

/**
 * A link between two entities as REST shows it: the keys of both ends and the link's own id.
 */
public interface IMany2ManyRestItem<K1, K2> {
    String getId();

    K1 getId1();

    K2 getId2();

    void setId(String id);

    void setId1(K1 id1);

    void setId2(K2 id2);
}
