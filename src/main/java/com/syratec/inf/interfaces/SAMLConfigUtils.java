/*
 * Validates SAML configurations, either singly or as a list. The single check gathers every
 * problem into one cause set and throws once, with the alias as source. The list check runs the
 * single check on each entry in order, then rejects the first repeated alias or issuer.
 */
package com.syratec.inf.interfaces;

import com.syratec.util.NetUtils;
import com.syratec.util.StrUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public final class SAMLConfigUtils {

    public static void checkSAMLConfiguration(SAMLConfig samlconfig) throws SAMLConfigIncorrectException {
        if (samlconfig == null) {
            // A null config has no alias to report, so the source is empty and the only cause is
            // INCORRECT_VALUE.
            throw new SAMLConfigIncorrectException("", EnumSet.of(SAMLConfigIncorrectException.Cause.INCORRECT_VALUE));
        }
        EnumSet<SAMLConfigIncorrectException.Cause> causes = EnumSet.noneOf(SAMLConfigIncorrectException.Cause.class);
        if (StrUtils.isBlank(samlconfig.getAliasName())) {
            causes.add(SAMLConfigIncorrectException.Cause.INCORRECT_ALIAS_NAME);
        }
        if (StrUtils.isBlank(samlconfig.getSsoIssuer())) {
            causes.add(SAMLConfigIncorrectException.Cause.INCORRECT_ISSUER_URL);
        }
        String postUrlStr = samlconfig.getSsoPostUrl();
        // Post and redirect URLs are optional. Only a non-empty value is checked, and an invalid
        // one adds a cause instead of stopping the checks.
        if (StrUtils.isNotEmpty(postUrlStr)) {
            try {
                NetUtils.checkURL(postUrlStr);
            } catch (NetUtils.InvalidURLException e) {
                causes.add(SAMLConfigIncorrectException.Cause.INCORRECT_POST_URL);
            }
        }
        String redirectUrlStr = samlconfig.getSsoRedirectUrl();
        if (StrUtils.isNotEmpty(redirectUrlStr)) {
            try {
                NetUtils.checkURL(redirectUrlStr);
            } catch (NetUtils.InvalidURLException e) {
                causes.add(SAMLConfigIncorrectException.Cause.INCORRECT_REDIRECT_URL);
            }
        }
        if (samlconfig.getSsoValidUntil() == null) {
            causes.add(SAMLConfigIncorrectException.Cause.INCORRECT_VALID_UNTIL_DATE);
        }
        // Throwing only after all checks lets a config with a blank issuer and no valid-until date
        // report both causes at once.
        if (!causes.isEmpty()) {
            throw new SAMLConfigIncorrectException(samlconfig.getAliasName(), causes);
        }
    }

    /**
     * An empty collection passes, and a null one throws NullPointerException. The first value seen
     * is kept, so for aliases a, b, a the error is raised on the third entry with source a.
     */
    public static void checkSAMLConfiguration(Collection<SAMLConfig> samlconfigList) throws SAMLConfigIncorrectException {
        Collection<String> aliases = new  ArrayList<>();
        Collection<String> issuers = new  ArrayList<>();
        for (SAMLConfig samlconfig : samlconfigList) {
            SAMLConfigUtils.checkSAMLConfiguration(samlconfig);
            if (aliases.contains(samlconfig.getAliasName())) {
                throw new SAMLConfigIncorrectException(
                    samlconfig.getAliasName(),
                    EnumSet.of(SAMLConfigIncorrectException.Cause.DUPLICATE_ALIAS_NAME));
            } else {
                aliases.add(samlconfig.getAliasName());
            }
            // For duplicate issuers, the source is the issuer value, not the alias.
            if (issuers.contains(samlconfig.getSsoIssuer())) {
                throw new SAMLConfigIncorrectException(
                    samlconfig.getSsoIssuer(),
                    EnumSet.of(SAMLConfigIncorrectException.Cause.DUPLICATE_ISSUER_URL));
            } else {
                issuers.add(samlconfig.getSsoIssuer());
            }
        }
    }

}
