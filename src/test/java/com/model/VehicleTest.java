/*
 * Stores a Vehicle with every builder field set and reads it back from a fresh EntityManager. It
 * then checks that a second vehicle with the same QR code is refused.
 */
package com.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.model.enums.LockStatus;
import com.model.enums.VehicleCategory;
import com.model.enums.VehicleStatus;

import java.math.BigDecimal;

import javax.persistence.PersistenceException;

import org.junit.jupiter.api.Test;

class VehicleTest {

    /**
     * Each call gets a fresh uuid, so in the duplicate test only the QR code repeats and the
     * failure can only come from its unique index.
     */
    private static Vehicle vehicle(String qrCode) {
        return new Vehicle.Builder().uuid(Db.text()).frameNo("F-1").qrCode(qrCode)
                .status(VehicleStatus.AVAILABLE).lockStatus(LockStatus.LOCKED).category(VehicleCategory.SCOOTER)
                .discount(BigDecimal.ZERO).batteryLevel(80f).regionId(1L).iotId(2L).purchaseId(3L)
                .parkingId(4L).cityId(5L).partnerId(6L).build();
    }

    @Test
    void storedAndReadBack() {
        Vehicle vehicle = vehicle(Db.text());
        Db.persist(vehicle);

        Vehicle read = Db.find(Vehicle.class, vehicle.getId());
        assertEquals(vehicle.getQrCode(), read.getQrCode());
        assertEquals(VehicleStatus.AVAILABLE, read.getStatus());
        assertEquals(LockStatus.LOCKED, read.getLockStatus());
        assertEquals(VehicleCategory.SCOOTER, read.getCategory());
        // The float is compared exactly. 80 is exactly representable, so the stored value cannot
        // drift.
        assertEquals(80f, read.getBatteryLevel());
        assertEquals(6L, read.getPartnerId());
    }

    @Test
    void sameQrCodeIsRejected() {
        String qrCode = Db.text();
        Db.persist(vehicle(qrCode));
        // The commit fails on the repeated QR code. Db.persist still closes its EntityManager
        // before the PersistenceException leaves.
        assertThrows(PersistenceException.class, () -> Db.persist(vehicle(qrCode)));
    }
}
