package com.syratec.sat.domain;

import com.syratec.sat.crud.Many2ManyCRUDHandler;

/**
 * Links domains to the NAS storages they use: rows of domain_nas (domain_fk, nas_fk).
 */
public class DomainNasesCRUDHandler extends Many2ManyCRUDHandler<Long, Long> {

    public DomainNasesCRUDHandler() {
        super("domain_nas", "domain_fk", "nas_fk");
    }
}
