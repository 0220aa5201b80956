/*
 * Holds one adapter name with its status string. Both are set once in the constructor and exposed
 * through getters.
 */
package com.syratec.sat.rest.domain.verint;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class VerintStatusRestItem {
    private final String adapter;
    private final String status;

    public VerintStatusRestItem(String adapter, String status) {
        this.adapter = adapter;
        this.status = status;
    }
}
