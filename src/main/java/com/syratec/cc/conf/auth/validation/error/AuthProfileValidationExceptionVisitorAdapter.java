/*
 * Implements every visitor overload by forwarding the exception to handleByDefault, which does
 * nothing. A subclass overrides handleByDefault for a common fallback, and overrides only the
 * accept methods that need kind-specific handling. For example, a subclass overriding
 * accept(BadUrlException) and handleByDefault sends badUrl("x") to the former and emptyUrl() to
 * the latter.
 */
package com.syratec.cc.conf.auth.validation.error;

/**
 * Not abstract, so an unmodified instance is a visitor that ignores every exception.
 */
public class AuthProfileValidationExceptionVisitorAdapter implements AuthProfileValidationExceptionVisitor {

    /**
     * The parameter is typed as the base class, so a fallback can read getMessage() but needs a
     * cast to reach subclass getters; left empty, unhandled kinds are silently dropped.
     */
    protected void handleByDefault(AuthProfileValidationException exception) {

    }

    /**
     * Each override below only forwards; an overriding subclass that calls super.accept(e) still
     * reaches handleByDefault.
     */
    @Override
    public void accept(AuthProfileValidationException.InvalidCharsInProfileNameException e) {
        handleByDefault(e);
    }

    @Override
    public void accept(AuthProfileValidationException.AuthProfileAlreadyExistsException e) {
        handleByDefault(e);
    }

    @Override
    public void accept(AuthProfileValidationException.EmptyAuthProfileNameException e) {
        handleByDefault(e);
    }

    @Override
    public void accept(AuthProfileValidationException.NameCannotExceedException e) {
        handleByDefault(e);
    }

    @Override
    public void accept(AuthProfileValidationException.AuthProfileIsInUseException e) {
        handleByDefault(e);
    }

    @Override
    public void accept(AuthProfileValidationException.Basic.InvalidCharsetNameException e) {
        handleByDefault(e);
    }

    @Override
    public void accept(AuthProfileValidationException.ClientCredentials.EmptyUrlException e) {
        handleByDefault(e);
    }

    @Override
    public void accept(AuthProfileValidationException.ClientCredentials.BadUrlException e) {
        handleByDefault(e);
    }

    @Override
    public void accept(AuthProfileValidationException.Jwt.CustomClaimTypeNameIsRegisteredException e) {
        handleByDefault(e);
    }

    @Override
    public void accept(AuthProfileValidationException.Jwt.CustomClaimTypeEmptyException e) {
        handleByDefault(e);
    }

    @Override
    public void accept(AuthProfileValidationException.Jwt.CustomClaimValueEmptyException e) {
        handleByDefault(e);
    }

    @Override
    public void accept(AuthProfileValidationException.Jwt.EmptyAudienceException e) {
        handleByDefault(e);
    }

    @Override
    public void accept(AuthProfileValidationException.Jwt.BadAudienceUrlException e) {
        handleByDefault(e);
    }

    @Override
    public void accept(AuthProfileValidationException.Jwt.CustomClaimTypeAlreadyExistsException e) {
        handleByDefault(e);
    }

    @Override
    public void accept(AuthProfileValidationException.AuthProfileUsedByDomainSettingsException e) {
        handleByDefault(e);
    }

    @Override
    public void accept(AuthProfileValidationException.JwtKeyStore.KeyStoreAndPrivateKeyPasswordsEmptyException e) {
        handleByDefault(e);
    }

    @Override
    public void accept(AuthProfileValidationException.JwtKeyStore.KeyStoreContentsEmptyException e) {
        handleByDefault(e);
    }

    @Override
    public void accept(AuthProfileValidationException.JwtKeyStore.KeyStoreContentsNotBase64Exception e) {
        handleByDefault(e);
    }

    /**
     * Every overload must stay here: the class is not abstract, so Java requires it to implement
     * each interface method, and removing any override breaks compilation.
     */
    @Override
    public void accept(AuthProfileValidationException.AuthProfileValueTooBigToPersist e) {
        handleByDefault(e);
    }
}
