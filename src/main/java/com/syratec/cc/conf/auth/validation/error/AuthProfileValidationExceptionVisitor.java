/*
 * Declares one accept overload for each concrete AuthProfileValidationException subclass, nineteen
 * in all, so an exception's visit method, which calls accept(this), lands on the overload for its
 * own class.
 */
package com.syratec.cc.conf.auth.validation.error;

/**
 * Implementing this directly forces a handler to cover every kind; extending
 * AuthProfileValidationExceptionVisitorAdapter lets it override only the overloads it needs.
 */
public interface AuthProfileValidationExceptionVisitor {

    void accept(AuthProfileValidationException.InvalidCharsInProfileNameException e);

    void accept(AuthProfileValidationException.AuthProfileAlreadyExistsException e);

    void accept(AuthProfileValidationException.EmptyAuthProfileNameException e);

    void accept(AuthProfileValidationException.NameCannotExceedException e);

    /**
     * The handler reads the profile id, owner object type and copied owner id list through the
     * exception's Lombok getters.
     */
    void accept(AuthProfileValidationException.AuthProfileIsInUseException e);

    void accept(AuthProfileValidationException.Basic.InvalidCharsetNameException e);

    void accept(AuthProfileValidationException.ClientCredentials.EmptyUrlException e);

    void accept(AuthProfileValidationException.ClientCredentials.BadUrlException e);

    void accept(AuthProfileValidationException.Jwt.CustomClaimTypeNameIsRegisteredException e);

    void accept(AuthProfileValidationException.Jwt.CustomClaimTypeEmptyException e);

    void accept(AuthProfileValidationException.Jwt.CustomClaimValueEmptyException e);

    void accept(AuthProfileValidationException.Jwt.EmptyAudienceException e);

    void accept(AuthProfileValidationException.Jwt.BadAudienceUrlException e);

    void accept(AuthProfileValidationException.Jwt.CustomClaimTypeAlreadyExistsException e);

    void accept(AuthProfileValidationException.AuthProfileUsedByDomainSettingsException e);

    void accept(AuthProfileValidationException.JwtKeyStore.KeyStoreAndPrivateKeyPasswordsEmptyException e);

    void accept(AuthProfileValidationException.JwtKeyStore.KeyStoreContentsEmptyException e);

    void accept(AuthProfileValidationException.JwtKeyStore.KeyStoreContentsNotBase64Exception e);

    /**
     * Declared last although its class sits between the in-use exception and Basic; order here has
     * no effect on dispatch, which depends only on the argument type.
     */
    void accept(AuthProfileValidationException.AuthProfileValueTooBigToPersist e);
}
