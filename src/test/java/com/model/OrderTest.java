/*
 * Stores an Order with only its required fields set. It then checks, from a fresh EntityManager,
 * that the start time, position, ids and status come back and that both timestamps were filled in.
 */
package com.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.model.enums.OrderStatus;

import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

import org.junit.jupiter.api.Test;

class OrderTest {

    @Test
    void storedWithRequiredFieldsAndStampedByPersistence() {
        // The time is cut to whole seconds so it survives a column that may drop fractions.
        // isEqual compares instants, so a different zone on read still passes.
        ZonedDateTime start = ZonedDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        // The builder takes startTime, but the entity exposes the value through getStartAt.
        Order order = new Order.Builder().uuid(Db.text()).startTime(start).startLat(51.5f).startLng(-0.12f)
                .vehicleId(7L).userId(8L).status(OrderStatus.STARTED).build();
        Db.persist(order);

        Order read = Db.find(Order.class, order.getId());
        assertTrue(start.isEqual(read.getStartAt()));
        assertEquals(51.5f, read.getStartLat());
        assertEquals(7L, read.getVehicleId());
        assertEquals(8L, read.getUserId());
        assertEquals(OrderStatus.STARTED, read.getStatus());
        assertNotNull(read.getCreatedAt());
        // Neither timestamp is given to the builder, so both values come from the store itself.
        assertNotNull(read.getUpdatedAt());
    }
}
