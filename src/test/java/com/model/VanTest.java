/*
 * Persists a van with two items. Then, in one EntityManager, it reads the van back, checks each
 * item's van, removes the van and counts its items with JPQL, expecting none.
 */
package com.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.model.operation.Van;
import com.model.operation.VanItem;

import java.math.BigDecimal;
import java.util.Set;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;

class VanTest {

    /**
     * Sets the owning side. Without setVan, the non-null van_id column would be empty and the
     * insert would fail.
     */
    private static VanItem item(Van van, long vehicleId) {
        VanItem item = new VanItem();
        item.setVan(van);
        item.setVehicleId(vehicleId);
        return item;
    }

    @Test
    void itemsStoredReadAndRemovedWithTheVan() {
        Van van = new Van();
        van.setConsoleUserId(Db.number());
        van.setCapacity(new BigDecimal("12.00"));
        van.setVanItems(Set.of(item(van, 1L), item(van, 2L)));
        Db.persist(van);

        EntityManager em = Db.FACTORY.createEntityManager();
        try {
            em.getTransaction().begin();
            Van read = em.find(Van.class, van.getId());
            assertEquals(2, read.getVanItems().size());
            for (VanItem item : read.getVanItems()) {
                assertEquals(van.getId(), item.getVan().getId());
            }
            // Only the van is removed. The count after the commit shows that its items went with
            // it.
            em.remove(read);
            em.getTransaction().commit();

            // A JPQL count returns a Long, so the expected value must be 0L; 0 would not equal it.
            assertEquals(0L, em.createQuery("select count(i) from VanItem i where i.van.id = :vanId")
                    .setParameter("vanId", van.getId()).getSingleResult());
        } finally {
            em.close();
        }
    }
}
