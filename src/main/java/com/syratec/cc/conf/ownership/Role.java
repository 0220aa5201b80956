package com.syratec.cc.conf.ownership;

import java.util.EnumSet;
import java.util.Set;

public enum Role
{
	OWNER(2)
	,
	GUEST(0);

	private final int rank;

	private Role(final int rank)
	{
		this.rank = rank;
	}

	/**
	 * Extracts this role's 4-bit slice. OWNER (rank 2) reads bits 8-11 and GUEST (rank 0) reads
	 * bits 0-3. For 0x0F01, OWNER gets 15 and GUEST gets 1.
	 */
	private int getRolePermissions(final int permissions) {
		return ( permissions >> (rank*Permission.RANGE_SIZE) ) & Permission.BIT_MASK;
	}

	/**
	 * Checks if given permission is granted in the permissions.
	 * 
	 * @param permissions permissions where the permission granted is being checked
	 * @return true if the given permission is granted.
	 */
	public boolean checkPermission(final Permission permission, final int permissions)
	{
		int rolePermission = getRolePermissions(permissions);
		return permission.isGranted(rolePermission);
	}

	/**
	 * Determines whether all permissions granted 
	 * 
	 * @param permissions permissions parameter where the function expected to check the permission
	 * @return true if all permissions granted
	 */
	public boolean allPermissionsGranted(final int permissions) {
		final int rolePermission = getRolePermissions(permissions);
		return Permission.getAllGranted() == rolePermission;
	}

	/**
	 * Sets the given permission in the given permissions object
	 * 
	 * @param permission permission to set
	 * @param permissions object where the permission is set
	 * @return new value of permissions
	 */
	public int setPermission(final Permission permission, final int permissions) {
		// Shifts the single permission bit into this role's slice, so other roles' bits are never
		// touched.
		final int mask = permission.makeGranted()  << ( rank*Permission.RANGE_SIZE );
		return permissions | mask;
	}
	/**
	 * Sets all the permissions in the given permissions object
	 * 
	 * @param permissions object where the permission is set
	 * @return new value of permissions
	 */
	public int grantAllPermissions(final int permissions) {
		// For OWNER the mask is 7 << 8 = 0x700.
		final int mask = Permission.getAllGranted() << (Permission.RANGE_SIZE * rank);
		return permissions | mask;
	}

	/**
	 * Unsets the given permission in the given permissions object.
	 * The change doesn't take effect on the argument.
	 * 
	 * @param permission permission to unset
	 * @param permissions object where the permission is being unset
	 * @return new value of permissions
	 */
	public int unsetPermission(final Permission permission, final int permissions)
	{
		// Clears only this role's bit for the permission. The int is passed by value, so the
		// caller's variable is unchanged.
		final int mask = permission.makeGranted() << (rank*Permission.RANGE_SIZE);
		return permissions & ~mask;
	}

	/**
	 * Parses the specified permissions and returns set of permissions
	 * 
	 * @param value permissions to parse
	 * @return set of the permissions granted to this role
	 */
	public Set<Permission> parsePermissions( final int value )
	{
		// Empty set when none of this role's bits are set.
		final EnumSet<Permission> permissions = EnumSet.noneOf( Permission.class );

		for ( final Permission permission : Permission.values() ) {
			if ( checkPermission( permission, value ) ) {
				permissions.add( permission );
			}
		}

		return permissions;
	}
}
