/*
 * Immutable id-and-name pair for a user role. Equality goes through the shared NamedIdObject
 * helper, and the hash uses the id alone.
 */
package com.syratec.inf.interfaces;

/**
 * A role a user holds, such as "Agent" or "Supervisor".
 */
public class RoleValue implements NamedIdObject<Long> {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;

    public RoleValue(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoleValue && NamedIdObject.Factory.isEqual(this, (RoleValue) o);
    }

    @Override
    public int hashCode() {
        // Hashes on the id only, and a null id gives 0. Roles with the same id therefore share a
        // hash whatever their names.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        return "RoleValue(id=" + id + ", name=" + name + ")";
    }
}
