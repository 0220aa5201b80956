package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.NamedIdObject;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * A speed dial entry as the agent sees it: its name, the number it dials and its description.
 */
@Getter
@AllArgsConstructor
@ToString
public class SpeedDialLightValue implements NamedIdObject<Long> {

    private static final long serialVersionUID = 1L;

    private final Long id;
    private final String name;
    private final String number;
    private final String description;
}
