/*
 * Checked validation errors for auth profiles, grouped as nested subclasses of one abstract base,
 * each built through a static factory whose result the caller then throws. Every concrete subclass
 * implements visit by calling visitor.accept(this). Because this has the subclass's static type
 * there, the compiler binds the matching AuthProfileValidationExceptionVisitor overload, so a
 * handler reacts per kind without instanceof checks. The holder classes Basic, ClientCredentials,
 * Jwt and JwtKeyStore have private constructors and only group related exceptions and factories.
 * Values that caused the failure are kept in final fields, exposed through Lombok getters and, in
 * most cases, spliced into the message.
 */
package com.syratec.cc.conf.auth.validation.error;

import com.syratec.cc.objects.ObjectType;

import java.util.ArrayList;
import java.util.Collection;

import lombok.Getter;

/**
 * Extends Exception rather than RuntimeException, so any method that throws it must declare or
 * catch it; the base holds nothing beyond the message.
 */
public abstract class AuthProfileValidationException extends Exception {

    protected AuthProfileValidationException(String msg) {
        super(msg);
    }

    /**
     * Each concrete subclass must implement this as visitor.accept(this); a new concrete subclass
     * of an abstract type here also needs its own overload in
     * AuthProfileValidationExceptionVisitor, because no overload takes the base or the abstract
     * intermediate types and the call would not compile.
     */
    public abstract void visit(AuthProfileValidationExceptionVisitor visitor);

    /**
     * Abstract middle layer: catching it catches the name checks plus AuthProfileIsInUseException
     * and AuthProfileValueTooBigToPersist, which also extend it, but not the Basic,
     * ClientCredentials, Jwt, JwtKeyStore or domain-settings exceptions, which extend the base
     * directly.
     */
    public abstract static class InvalidAuthProfileNameException extends AuthProfileValidationException {

        protected InvalidAuthProfileNameException(String msg) {
            super(msg);
        }
    }

    /**
     * Lombok generates getProfileName() and getInvalidCharsStr() for the two fields.
     */
    @Getter
    public static class InvalidCharsInProfileNameException extends InvalidAuthProfileNameException {
        private final String profileName;
        private final String invalidCharsStr;

        public InvalidCharsInProfileNameException(String value, String invalidCharsStr) {
            // For value "a/b" and invalidCharsStr "/", the message is "Profile name 'a/b' contains
            // invalid characters. Invalid characters are:/", with the list appended directly after
            // the colon.
            super("Profile name '" + value + "' contains invalid characters. Invalid characters are:" + invalidCharsStr);
            this.profileName = value;
            this.invalidCharsStr = invalidCharsStr;
        }

        public void visit(AuthProfileValidationExceptionVisitor visitor) {
            visitor.accept(this);
        }
    }

    /**
     * Declared to return the base type, so callers see only AuthProfileValidationException unless
     * they cast.
     */
    public static AuthProfileValidationException invalidCharsInProfileName(String profileName, String invalidChars) {
        return new InvalidCharsInProfileNameException(profileName, invalidChars);
    }

    @Getter
    public static class AuthProfileAlreadyExistsException extends InvalidAuthProfileNameException {
        private final String profileName;

        public AuthProfileAlreadyExistsException(String value) {
            // For value "prod" the message reads "Auth profile 'prod' already exists".
            super("Auth profile '" + value + "' already exists");
            this.profileName = value;
        }

        public void visit(AuthProfileValidationExceptionVisitor visitor) {
            visitor.accept(this);
        }
    }

    public static AuthProfileAlreadyExistsException authProfileAlreadyExists(String profileName) {
        return new AuthProfileAlreadyExistsException(profileName);
    }

    /**
     * Carries no value of its own, only the message; the emptyAuthProfileName factory supplies
     * fixed text.
     */
    public static class EmptyAuthProfileNameException extends InvalidAuthProfileNameException {
        public EmptyAuthProfileNameException(String msg) {
            super(msg);
        }

        public void visit(AuthProfileValidationExceptionVisitor visitor) {
            visitor.accept(this);
        }
    }

    public static EmptyAuthProfileNameException emptyAuthProfileName() {
        return new EmptyAuthProfileNameException("Auth profile name cannot be empty");
    }

    @Getter
    public static class NameCannotExceedException extends InvalidAuthProfileNameException {
        private final long maxLength;

        public NameCannotExceedException(long maxLength) {
            // maxLength is concatenated as a bare number, so nameCannotExceed(64) yields "Auth
            // profile name cannot exceed 64".
            super("Auth profile name cannot exceed " + maxLength);
            this.maxLength = maxLength;
        }

        public void visit(AuthProfileValidationExceptionVisitor visitor) {
            visitor.accept(this);
        }
    }

    public static NameCannotExceedException nameCannotExceed(long maxLength) {
        return new NameCannotExceedException(maxLength);
    }

    /**
     * Records the referenced profile id, the type of the referring objects and their ids; the
     * message comes from the caller rather than being built here.
     */
    @Getter
    public static class AuthProfileIsInUseException extends InvalidAuthProfileNameException {

        private final long profileId;
        private final ObjectType ownerObjectType;
        private final Collection<Long> ownerObjectIds;

        public AuthProfileIsInUseException(long profileId, ObjectType ownerObjectType, Collection<Long> ownerObjectIds, String message) {
            super(message);
            this.profileId = profileId;
            this.ownerObjectType = ownerObjectType;
            // Copies the ids so later changes to the caller's collection do not alter the
            // exception; a null collection makes the ArrayList constructor throw
            // NullPointerException.
            this.ownerObjectIds = new ArrayList<>(ownerObjectIds);
        }

        public void visit(AuthProfileValidationExceptionVisitor visitor) {
            visitor.accept(this);
        }
    }

    @Getter
    public static class AuthProfileValueTooBigToPersist extends InvalidAuthProfileNameException {

        /**
         * Boxed Long, so a null id is accepted, unlike the primitive long in
         * AuthProfileIsInUseException.
         */
        private final Long profileId;

        public AuthProfileValueTooBigToPersist(Long profileId, String message) {
           super(message);
           this.profileId = profileId;
        }

        public void visit(AuthProfileValidationExceptionVisitor visitor) {
            visitor.accept(this);
        }
    }

    /**
     * Forwards all four arguments unchanged; msg becomes the exception message as given.
     */
    public static AuthProfileIsInUseException authProfileIsUsedBy(
        long profileId, ObjectType ownerObjectType, Collection<Long> ownerObjectIds, String msg) {
        return new AuthProfileIsInUseException(profileId, ownerObjectType, ownerObjectIds, msg);
    }

    public static class Basic {
        private Basic() {}

        public static class InvalidCharsetNameException extends AuthProfileValidationException {

            @Getter
            private final String charsetName;

            public InvalidCharsetNameException(String charsetName) {
                // For charsetName "xyz" the message is "Invalid charset name: xyz".
                super("Invalid charset name: " + charsetName);
                this.charsetName = charsetName;
            }

            @Override
            public void visit(AuthProfileValidationExceptionVisitor visitor) {
                visitor.accept(this);
            }
        }

        public static InvalidCharsetNameException invalidCharsetName(String charsetName) {
            return new InvalidCharsetNameException(charsetName);
        }
    }

    /**
     * Groups the URL checks; both exceptions extend the base directly and carry at most the
     * rejected URL.
     */
    public static class ClientCredentials {
        private ClientCredentials() { }

        /**
         * Takes no argument because the empty case has nothing to record; the message is the fixed
         * "Empty URL".
         */
        public static EmptyUrlException emptyUrl() { return new EmptyUrlException(); }

        public static class EmptyUrlException extends AuthProfileValidationException {
            public EmptyUrlException() { super("Empty URL"); }

            @Override
            public void visit(AuthProfileValidationExceptionVisitor visitor) { visitor.accept(this); }
        }

        public static BadUrlException badUrl(String url) { return new BadUrlException(url); }

        public static class BadUrlException extends AuthProfileValidationException {

            @Getter
            private final String url;

            public BadUrlException(String url) {
                // The rejected string is kept in url and also appended after "Bad URL: " in the
                // message.
                super("Bad URL: " + url);
                this.url = url;
            }

            @Override
            public void visit(AuthProfileValidationExceptionVisitor visitor) {
                visitor.accept(this);
            }
        }
    }

    /**
     * Every factory in this group returns the abstract JwtFlowValidationException, so a caller can
     * catch all JWT claim and audience errors with one clause.
     */
    public static class Jwt {
        private Jwt() { }

        /**
         * Protected constructor: only the JWT subclasses below build it, each with fixed or
         * claim-specific text.
         */
        abstract public static class JwtFlowValidationException extends AuthProfileValidationException {

            protected JwtFlowValidationException(String msg) {
                super(msg);
            }
        }

        public static JwtFlowValidationException customClaimTypeNameIsRegistered(String claimType) {
            return new CustomClaimTypeNameIsRegisteredException(claimType);
        }

        public static class CustomClaimTypeNameIsRegisteredException extends JwtFlowValidationException {

            @Getter
            private final String claimType;

            public CustomClaimTypeNameIsRegisteredException(String claimType) {
                // The claim type is quoted, e.g. claimType "iss" gives "JWT custom claim type
                // 'iss' clashes with registered type".
                super("JWT custom claim type '" + claimType + "' clashes with registered type");
                this.claimType = claimType;
            }

            @Override
            public void visit(AuthProfileValidationExceptionVisitor visitor) {
                visitor.accept(this);
            }
        }

        public static JwtFlowValidationException customClaimTypeEmpty() {
            return new CustomClaimTypeEmptyException();
        }

        /**
         * Carries no fields; an empty claim type leaves nothing to report besides the fixed
         * message.
         */
        public static class CustomClaimTypeEmptyException extends JwtFlowValidationException {
            public CustomClaimTypeEmptyException() {
                super("JWT custom claim type is empty");
            }

            @Override
            public void visit(AuthProfileValidationExceptionVisitor visitor) {
                visitor.accept(this);
            }
        }

        public static JwtFlowValidationException customClaimValueEmpty() {
            return new CustomClaimValueEmptyException();
        }

        /**
         * Like the empty type case, holds no fields and only the fixed message.
         */
        public static class CustomClaimValueEmptyException extends JwtFlowValidationException {
            public CustomClaimValueEmptyException() {
                super("JWT custom claim value is empty");
            }

            @Override
            public void visit(AuthProfileValidationExceptionVisitor visitor) {
                visitor.accept(this);
            }
        }

        public static JwtFlowValidationException customClaimTypeAlreadyExists(String claimType) {
            return new CustomClaimTypeAlreadyExistsException(claimType);
        }

        public static class CustomClaimTypeAlreadyExistsException extends JwtFlowValidationException {

            @Getter
            private final String claimType;

            public CustomClaimTypeAlreadyExistsException(String claimType) {
                // Same shape as CustomClaimTypeNameIsRegisteredException, with the duplicate claim
                // type quoted in "JWT custom claim type '...' already exists".
                super("JWT custom claim type '" + claimType + "' already exists");
                this.claimType = claimType;
            }

            @Override
            public void visit(AuthProfileValidationExceptionVisitor visitor) {
                visitor.accept(this);
            }
        }

        public static JwtFlowValidationException emptyAudience() {
            return new EmptyAudienceException();
        }

        public static class EmptyAudienceException extends JwtFlowValidationException {
            public EmptyAudienceException() {
                super("Empty audience");
            }

            @Override public void visit(AuthProfileValidationExceptionVisitor visitor) { visitor.accept(this); }
        }

        public static JwtFlowValidationException badAudienceUrl(String audience) {
            return new BadAudienceUrlException(audience);
        }

        public static class BadAudienceUrlException extends JwtFlowValidationException {

            @Getter
            private final String audience;

            public BadAudienceUrlException(String audience) {
                // The audience string is kept as given and appended after "Bad audience URL: ".
                super("Bad audience URL: " + audience);
                this.audience = audience;
            }

            @Override
            public void visit(AuthProfileValidationExceptionVisitor visitor) {
                visitor.accept(this);
            }
        }
    }

    /**
     * Groups the key store checks; keyStoreAndPrivateKeyPasswordsEmpty returns
     * JwtKeyStoreFlowValidationException, while the other two factories are declared to return the
     * base type, so only the first result can be thrown under the narrower declared type without a
     * cast.
     */
    public static class JwtKeyStore {
        private JwtKeyStore() {}

        abstract public static class JwtKeyStoreFlowValidationException extends AuthProfileValidationException {

            protected JwtKeyStoreFlowValidationException(String msg) {
                super(msg);
            }
        }

        public static JwtKeyStoreFlowValidationException keyStoreAndPrivateKeyPasswordsEmpty() {
            return new KeyStoreAndPrivateKeyPasswordsEmptyException();
        }

        public static class KeyStoreAndPrivateKeyPasswordsEmptyException extends JwtKeyStoreFlowValidationException {
            public KeyStoreAndPrivateKeyPasswordsEmptyException() {
                // The fixed message names both key store passwords; no password values are stored
                // in the exception.
                super("KeyStore has blank 'keypass' and 'storepass'");
            }

            @Override
            public void visit(AuthProfileValidationExceptionVisitor visitor) {
                visitor.accept(this);
            }
        }

        public static AuthProfileValidationException keyStoreContentsEmpty() {
            return new KeyStoreContentsEmptyException();
        }

        public static class KeyStoreContentsEmptyException extends JwtKeyStoreFlowValidationException {
            public KeyStoreContentsEmptyException() { super("KeyStore content is blank"); }

            @Override
            public void visit(AuthProfileValidationExceptionVisitor visitor) {
                visitor.accept(this);
            }
        }

        public static AuthProfileValidationException keyStoreContentsNotInBase64() {
            return new KeyStoreContentsNotBase64Exception();
        }

        public static class KeyStoreContentsNotBase64Exception extends JwtKeyStoreFlowValidationException {
            public KeyStoreContentsNotBase64Exception() { super("KeyStore content is NOT base64 encoded"); }

            @Override
            public void visit(AuthProfileValidationExceptionVisitor visitor) {
                visitor.accept(this);
            }
        }
    }

    /**
     * Extends the base directly, not InvalidAuthProfileNameException; the profile name is kept for
     * getProfileName() and quoted in the message.
     */
    @Getter
    public static class AuthProfileUsedByDomainSettingsException extends AuthProfileValidationException {
        private final String profileName;

        public AuthProfileUsedByDomainSettingsException(String profileName) {
            super("Auth profile '" + profileName + "' is used by domain settings.");
            this.profileName = profileName;
        }

        @Override
        public void visit(AuthProfileValidationExceptionVisitor visitor) {
            visitor.accept(this);
        }
    }

    /**
     * For profileName "main" the message is "Auth profile 'main' is used by domain settings."
     */
    public static AuthProfileUsedByDomainSettingsException authProfileUsedByDomainSettings(String profileName) {
        return new AuthProfileUsedByDomainSettingsException(profileName);
    }
}
