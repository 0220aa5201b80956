package com.syratec.sat.rest;

/**
 * A REST body that carries the id of the entity it stands for.
 */
public interface IRestItem<K> {
    K getId();

    void setId(K id);
}
