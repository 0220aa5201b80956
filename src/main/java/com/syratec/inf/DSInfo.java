/*
 * Immutable value holder pairing a data source name with an optional alternative name and two
 * data-center ids. It compares, hashes and prints all four fields through commons-lang builders.
 */
package com.syratec.inf;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class DSInfo {
  private final String dsName;
  private final String altDsName;
  private final Long altDcId;
  private final Long thisDcId;

  public DSInfo(String dsName) {
    // The single-name form leaves the alternative name and both data-center ids null.
    this(dsName, null, null, null);
  }

  public DSInfo(String dsName, String altDsName, Long thisDcId, Long altDcId) {
    this.dsName = dsName;
    this.altDsName = altDsName;
    this.thisDcId = thisDcId;
    this.altDcId = altDcId;
  }

  public String getDsName() {
    return dsName;
  }

  public String getAltDsName() {
    return altDsName;
  }

  public Long getAltDcId() {
    return altDcId;
  }

  public Long getThisDcId() {
    return thisDcId;
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields, in the same order, that equals compares, keeping the two
    // consistent.
    return new HashCodeBuilder()
            .append(dsName)
            .append(altDsName)
            .append(thisDcId)
            .append(altDcId)
            .toHashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Requires an exact class match, so a subclass instance never equals a plain DSInfo.
    if (getClass() != obj.getClass())
      return false;
    DSInfo other = (DSInfo) obj;
    return new EqualsBuilder()
            .append(dsName, other.dsName)
            .append(altDsName, other.altDsName)
            .append(thisDcId, other.thisDcId)
            .append(altDcId, other.altDcId)
            .isEquals();
  }

  @Override
  public String toString() {
    // Produces the class name and identity hash followed by each field as name=value.
    return new ToStringBuilder(this)
            .append("dsName", dsName)
            .append("altDsName", altDsName)
            .append("thisDcId", thisDcId)
            .append("altDcId", altDcId)
            .toString();
  }
}
