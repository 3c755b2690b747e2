package com.model.enums;

/**
 * How a user is verified as belonging to a business.
 */
public enum VerificationMethod {
    /**
     * With EMAIL_DOMAIN, the example stores criteria beginning with "@".
     */
    EMAIL_DOMAIN,
    CODE
}
