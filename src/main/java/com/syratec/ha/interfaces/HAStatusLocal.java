package com.syratec.ha.interfaces;

import com.syratec.inf.interfaces.DomainLocal;

import javax.ejb.EJBLocalObject;

/**
 * Which domain host currently serves each domain (primary or backup after a switchover).
 */
public interface HAStatusLocal extends EJBLocalObject {

    DomainHostLocal getDomainHostForDomain(DomainLocal domain);
}
