package com.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.junit.jupiter.api.Test;

class SchemaTest {

    private static Object single(EntityManager em, String sql, Object... parameters) {
        Query query = em.createNativeQuery(sql);
        for (int i = 0; i < parameters.length; i++) {
            query.setParameter(i + 1, parameters[i]);
        }
        return query.getSingleResult();
    }

    @Test
    void tablesIndexesAndDefaultsComeFromTheAnnotations() {
        EntityManager em = Db.FACTORY.createEntityManager();
        try {
            for (String table : List.of("business", "orders", "pricings", "vehicles", "van", "van_item")) {
                assertEquals(1, ((Number) single(em, "select count(*) from information_schema.tables"
                        + " where table_schema = database() and table_name = ?1", table)).intValue(), table);
            }
            String unique = "select min(non_unique) from information_schema.statistics"
                    + " where table_schema = database() and table_name = ?1 and index_name = ?2";
            assertEquals(0, ((Number) single(em, unique, "vehicles", "IDX_QRCODE")).intValue());
            assertEquals(0, ((Number) single(em, unique, "pricings",
                    "IDX_TASKS_PARTNER_ID_CITY_ID_VEHICLE_CATEGORY")).intValue());
            assertEquals(1, ((Number) single(em, unique, "orders", "IDX_ORDERS_CREATED_AT")).intValue());
            String columnDefault = "select column_default from information_schema.columns"
                    + " where table_schema = database() and table_name = ?1 and column_name = ?2";
            assertEquals("10.00", single(em, columnDefault, "van", "capacity"));
            assertEquals("0", single(em, columnDefault, "orders", "is_suspicious"));
        } finally {
            em.close();
        }
    }
}
