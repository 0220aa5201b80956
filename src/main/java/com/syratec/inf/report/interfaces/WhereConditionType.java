/*
 * Lists the filter operators with a UI label, export wording, SQL operator and a primitive flag;
 * WhereCondition builds its SQL text from getSqlOperator.
 */
package com.syratec.inf.report.interfaces;

public enum WhereConditionType {
    EQ("Equals", "equals", true, "="),
    NE("Not equal to", "not equal to", true, "<>"),
    LT("Less than", "less than", true, "<"),
    GT("Greater than", "greater than", true, ">"),
    LE("Less or equal", "less or equal", true, "<="),
    GE("Greater or equal", "greater or equal", true, ">="),
    IN("In", "equals", false, "IN"),
    NOT_IN("Not in", "not equal to", false, "NOT IN"),
    BETWEEN("Between", "between", false, "BETWEEN"),
    LIKE("Like", "contains", false, "LIKE"),
    NOT_LIKE("Not like", "does not contain", false, "NOT LIKE");

    /**
     * Matches the exact, case-sensitive constant name and throws for anything else, null included.
     */
    public static WhereConditionType getByName(String name) {
        for (WhereConditionType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Invalid where condition type: " + name);
    }

    private String displayName;
    private String exportHeader;
    /**
     * True only for EQ, NE, LT, GT, LE and GE.
     */
    private boolean primitive;
    private String sqlOperator;

    /**
     * The description argument is stored as exportHeader and returned by getDescription; IN and
     * NOT_IN reuse the wording of EQ and NE.
     */
    WhereConditionType(String displayName, String description, boolean primitive, String sqlOperator) {
        this.displayName = displayName;
        this.exportHeader = description;
        this.primitive = primitive;
        this.sqlOperator = sqlOperator;
    }

    public boolean isPrimitive() {
        return primitive;
    }

    public String getDescription() {
        return exportHeader;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSqlOperator() {
        return sqlOperator;
    }
}
