/*
 * Lists payment transaction business kinds and tests whether a string names one exactly.
 */
package com.model.payment;

public enum TransactionBusinessType {
    ORDER,
    PENALTY,
    REFUND,
    TOPUP,
    SYSTEM_TOPUP,
    ORDER_REFUND,
    VOUCHER;

    public static boolean valid(String value) {
        if (value == null || value.isEmpty()) return false;

        try {
            // Matching is case-sensitive, so "order" throws here and the method returns false.
            TransactionBusinessType.valueOf(value);
            return true;
        }
        catch (Exception ex) { return false; }
    }

}
