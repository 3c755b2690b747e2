package com.model;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

/**
 * Builds the factory for the shipped unit on the local MariaDB that scripts/db.sh sets up.
 */
final class Db {

    /**
     * Persistence unit "model" with its connection settings overridden; the tests and the example
     * share it, and the example closes it.
     */
    static final EntityManagerFactory FACTORY = Persistence.createEntityManagerFactory("model", Map.of(
            "javax.persistence.jdbc.url", "jdbc:mariadb://localhost:3306/model",
            "javax.persistence.jdbc.user", "model",
            "javax.persistence.jdbc.password", "model"));

    private Db() {
    }

    /** A value no earlier run has stored, for the columns that must be unique. */
    static String text() {
        return UUID.randomUUID().toString();
    }

    static long number() {
        // Random value from 1 upward, never 0, so partner and console user ids differ between
        // runs.
        return ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE);
    }

    static void persist(Object... entities) {
        // Each call has its own EntityManager and transaction; entities come back detached with
        // their generated ids.
        EntityManager em = FACTORY.createEntityManager();
        try {
            em.getTransaction().begin();
            for (Object entity : entities) {
                em.persist(entity);
            }
            em.getTransaction().commit();
        } finally {
            // Still active only when persist or commit threw; it is rolled back before close, and
            // that exception propagates.
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    /** Reads a row in a new EntityManager, so the value comes from the database. */
    static <T> T find(Class<T> type, Long id) {
        EntityManager em = FACTORY.createEntityManager();
        try {
            return em.find(type, id);
        } finally {
            em.close();
        }
    }

    /** Runs a native query whose values are bound as parameters ?1, ?2, ... and returns its one value. */
    static Object single(String sql, Object... parameters) {
        EntityManager em = FACTORY.createEntityManager();
        try {
            Query query = em.createNativeQuery(sql);
            for (int i = 0; i < parameters.length; i++) {
                // JPA positional parameters start at 1.
                query.setParameter(i + 1, parameters[i]);
            }
            // Throws unless the query yields exactly one row.
            return query.getSingleResult();
        } finally {
            em.close();
        }
    }
}
