/*
 * Holds one NAS entry of a NAS migration: the target NAS id and the number of bytes to replicate.
 * Both fields are boxed, so either may be null.
 */
package com.syratec.sat.rest.domain;

import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.converter.CrudMapping;
import com.syratec.sat.rest.converter.converters.NamedIdObjectLongValueConverter;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AutoCoverage
@Data
@NoArgsConstructor
@AllArgsConstructor
public class NasMigrationInfoRestItem {
    @CrudMapping(converter = NamedIdObjectLongValueConverter.class)
    private Long toNas;

    private Long bytesToReplicate;
}
