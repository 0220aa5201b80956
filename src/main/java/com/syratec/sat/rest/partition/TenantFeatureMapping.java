package com.syratec.sat.rest.partition;

import com.syratec.inf.acct.interfaces.TenantFeature;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The tenant feature a Boolean field of PartitionFlagsRestItem stands for.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface TenantFeatureMapping {
    TenantFeature value();
}
