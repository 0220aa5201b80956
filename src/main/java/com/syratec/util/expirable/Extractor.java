package com.syratec.util.expirable;

/**
 * One step of a fold: it receives the best result so far and the next element and returns the new
 * best.
 */
public interface Extractor<R,T> {
    R extract(R current_best, T element); //Method to search new potential best
}
