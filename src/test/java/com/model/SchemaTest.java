/*
 * Queries information_schema for the current database. It checks that six tables exist, that two
 * indexes are unique and one is not, and that two columns have the expected defaults.
 */
package com.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class SchemaTest {

    @Test
    void tablesIndexesAndDefaultsComeFromTheAnnotations() {
        // count(*) must be exactly 1 for each name, so a missing table fails and names the table
        // in the message.
        for (String table : List.of("business", "orders", "pricings", "vehicles", "van", "van_item")) {
            assertEquals(1, ((Number) Db.single("select count(*) from information_schema.tables"
                    + " where table_schema = database() and table_name = ?1", table)).intValue(), table);
        }
        // min(non_unique) is 0 for a unique index and 1 otherwise. A missing index gives null, and
        // calling intValue on it throws.
        String unique = "select min(non_unique) from information_schema.statistics"
                + " where table_schema = database() and table_name = ?1 and index_name = ?2";
        assertEquals(0, ((Number) Db.single(unique, "vehicles", "IDX_QRCODE")).intValue());
        assertEquals(0, ((Number) Db.single(unique, "pricings",
                "IDX_TASKS_PARTNER_ID_CITY_ID_VEHICLE_CATEGORY")).intValue());
        assertEquals(1, ((Number) Db.single(unique, "orders", "IDX_ORDERS_CREATED_AT")).intValue());
        String columnDefault = "select column_default from information_schema.columns"
                + " where table_schema = database() and table_name = ?1 and column_name = ?2";
        // Defaults come back as text, so capacity must read exactly 10.00 and is_suspicious
        // exactly 0.
        assertEquals("10.00", Db.single(columnDefault, "van", "capacity"));
        assertEquals("0", Db.single(columnDefault, "orders", "is_suspicious"));
    }
}
