/*
 * Wraps a settable collection of status items. The collection stays null until the setter is
 * called.
 */
package com.syratec.sat.rest.domain.verint;

import com.syratec.sat.AutoCoverage;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AutoCoverage
public class VerintStatusesRestItem {

    private Collection<VerintStatusRestItem> statuses;
}
