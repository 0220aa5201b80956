/*
 * Request body holding the data center id a domain is undeployed from, with Lombok-generated
 * constructors and accessors.
 */
package com.syratec.sat.rest.domain;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class UndeployDomainRestItem {
    private Long dataCenterId;
}
