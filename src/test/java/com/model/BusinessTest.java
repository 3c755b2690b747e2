/*
 * Checks that a Business made with its Builder comes back unchanged from a fresh EntityManager,
 * and that the database refuses a second business with the same verification criteria.
 */
package com.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.model.enums.VerificationMethod;

import java.math.BigDecimal;

import javax.persistence.PersistenceException;

import org.junit.jupiter.api.Test;

class BusinessTest {

    /**
     * Each call draws a new random uuid and partner id. That leaves verificationCriteria as the
     * only shared value when two businesses are built from the same argument. The balance is given
     * with one decimal place.
     */
    private static Business.Builder builder(String verificationCriteria) {
        return new Business.Builder().uuid(Db.text()).partnerId(Db.number()).businessName("Acme")
                .businessContact("ops@acme.test").verificationMethod(VerificationMethod.EMAIL_DOMAIN)
                .verificationCriteria(verificationCriteria).balance(new BigDecimal("1234.5"));
    }

    @Test
    void storedAndReadBackWithTwoDecimalBalance() {
        Business business = builder(Db.text()).build();
        Db.persist(business);

        Business read = Db.find(Business.class, business.getId());
        assertEquals(business.getUuid(), read.getUuid());
        assertEquals(business.getPartnerId(), read.getPartnerId());
        assertEquals("Acme", read.getBusinessName());
        assertEquals("ops@acme.test", read.getBusinessContact());
        assertEquals(VerificationMethod.EMAIL_DOMAIN, read.getVerificationMethod());
        assertEquals(business.getVerificationCriteria(), read.getVerificationCriteria());
        // The stored 1234.5 reads back as 1234.50, so the balance column keeps two decimal places.
        // BigDecimal.equals compares scale, so expecting 1234.5 here would fail.
        assertEquals(new BigDecimal("1234.50"), read.getBalance());
        // The builder never sets createdAt, so a non-null value shows that it is filled in when
        // the row is stored.
        assertNotNull(read.getCreatedAt());
    }

    @Test
    void sameVerificationCriteriaIsRejected() {
        String criteria = Db.text();
        Db.persist(builder(criteria).build());
        // The second commit repeats the criteria, so the unique constraint makes it fail. The
        // failure reaches the test as a PersistenceException.
        assertThrows(PersistenceException.class, () -> Db.persist(builder(criteria).build()));
    }
}
