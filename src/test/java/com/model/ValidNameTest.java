/*
 * Checks that valid on Currency and on TransactionBusinessType accepts only an exact,
 * case-matching constant name, and returns false instead of throwing for null or empty text.
 */
package com.model;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.model.enums.Currency;
import com.model.payment.TransactionBusinessType;

import org.junit.jupiter.api.Test;

class ValidNameTest {

    @Test
    void onlyAnExactConstantNameIsValid() {
        assertTrue(Currency.valid("GBP"));
        assertFalse(Currency.valid("gbp"));
        assertFalse(Currency.valid(null));
        assertFalse(Currency.valid(""));
        assertTrue(TransactionBusinessType.valid("SYSTEM_TOPUP"));
        // topup is both lower-case and only part of SYSTEM_TOPUP, so it fails both a case-blind
        // match and a partial match.
        assertFalse(TransactionBusinessType.valid("topup"));
        assertFalse(TransactionBusinessType.valid(null));
        assertFalse(TransactionBusinessType.valid(""));
    }
}
