package com.syratec.cc.interfaces;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * Where a disposition's call custom field takes its value from: a constant, or a predefined CAV.
 */
@Getter
@AllArgsConstructor
@ToString
public class DispositionCCFSource implements Serializable {

    private static final long serialVersionUID = 1L;

    private final DispositionCCFSourceType type;
    private final String value;
}
