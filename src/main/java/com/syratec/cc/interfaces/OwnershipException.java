/*
 * Abstract base for ownership failures; each concrete kind is a public nested subclass with a
 * matching static factory. Only the already-exists kind carries a cause. The others use the
 * no-argument constructor, so their messages are null.
 */
package com.syratec.cc.interfaces;

public abstract class OwnershipException extends Exception {

    /**
     * The message and cause constructors are protected, so they are reachable only from
     * subclasses; the message one is not used by any nested kind.
     */
    protected OwnershipException(String message) {
        super(message);
    }

    protected OwnershipException(Throwable cause) {
        super(cause);
    }

    protected OwnershipException() {
    }

    public static class OwnershipAlreadyExistsException extends OwnershipException {
        /**
         * Private, so ownershipAlreadyExistsException is the only outside way to create this kind;
         * the wrapped exception becomes the cause and its toString becomes the message.
         */
        private OwnershipAlreadyExistsException(ObjectAlreadyExistException cause) {
            super(cause);
        }
    }

    public static OwnershipAlreadyExistsException ownershipAlreadyExistsException(ObjectAlreadyExistException e) {
        return new OwnershipAlreadyExistsException(e);
    }

    /**
     * This and the next three kinds have implicit public constructors, so they can also be created
     * directly with new.
     */
    public static class UserDoesNotHavePermissionToChangeOwnership extends OwnershipException {
    }

    /**
     * Unlike the other factories, the declared return type is the base class, so callers see only
     * OwnershipException.
     */
    public static OwnershipException userDoesNotHavePermissionToChangeOwnership() {
        return new UserDoesNotHavePermissionToChangeOwnership();
    }

    public static class OwnerDoesNotHaveAllPermissionsException extends OwnershipException {
    }

    public static OwnerDoesNotHaveAllPermissionsException ownerDoesNotHaveAllPermissions() {
        return new OwnerDoesNotHaveAllPermissionsException();
    }

    public static class OwnerIsNotDefinedOwnershipException extends OwnershipException {
    }

    public static OwnerIsNotDefinedOwnershipException ownerIsNotDefinedException() {
        return new OwnerIsNotDefinedOwnershipException();
    }

    public static class OwnershipNotFoundException extends OwnershipException {
    }

    public static OwnershipNotFoundException ownershipNotFoundException() {
        return new OwnershipNotFoundException();
    }
}
