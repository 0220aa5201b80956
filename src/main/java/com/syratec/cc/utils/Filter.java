package com.syratec.cc.utils;

/**
 * General interface for filters of domain entities.
 * @param <T> a domain entity class
 */
public interface Filter<T> extends com.syratec.helper.Filter<T>{
}
