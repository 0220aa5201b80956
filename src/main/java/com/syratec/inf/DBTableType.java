/*
 * Maps TABLE_TYPE strings from JDBC metadata to constants, with unrecognised or null names
 * becoming ABSENT.
 */
package com.syratec.inf;

/**
 * TABLE_TYPE names of database metadata.
 */
public enum DBTableType {

  ABSENT(""),
  BASE_TABLE("BASE TABLE"),
  VIEW("VIEW");

  private final String tableTypeName;

  private DBTableType(String tableTypeName) {
    this.tableTypeName = tableTypeName;
  }

  /**
   * Matching is exact and case-sensitive, so "view" or null yield ABSENT.
   */
  public static DBTableType getTypeByName(String tableTypeName) {
    if (BASE_TABLE.tableTypeName.equals(tableTypeName)) {
      return BASE_TABLE;
    }
    else if (VIEW.tableTypeName.equals(tableTypeName)) {
      return VIEW;
    }
    else {
      return ABSENT;
    }
  }
}
