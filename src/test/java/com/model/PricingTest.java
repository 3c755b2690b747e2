/*
 * Checks that a Pricing's price list goes into the prices column as JSON text and comes back
 * equal, and that a second pricing for the same partner, city and category is refused.
 */
package com.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.model.enums.Currency;
import com.model.enums.VehicleCategory;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.PersistenceException;

import org.junit.jupiter.api.Test;

class PricingTest {

    private static Price price(long fromMinutes, String price) {
        Price result = new Price();
        result.setFromMinutes(fromMinutes);
        result.setPrice(new BigDecimal(price));
        return result;
    }

    /**
     * Only partnerId changes between calls, while city 1 and BIKE are fixed. Two pricings for one
     * partner therefore collide on the unique partner-city-category index.
     */
    private static Pricing pricing(long partnerId) {
        return new Pricing.Builder().uuid(Db.text()).partnerId(partnerId).initialPrice(new BigDecimal("1.00"))
                .currency(Currency.GBP).cityId(1L).vehicleCategory(VehicleCategory.BIKE)
                .prices(List.of(price(0, "0.25"), price(30, "0.15"))).build();
    }

    @Test
    void pricesStoredAsJsonTextAndReadBackEqual() {
        Pricing pricing = pricing(Db.number());
        Db.persist(pricing);

        // List equality depends on Price.equals, which compares fromMinutes and price. BigDecimal
        // includes scale in equality, so 0.25 must come back as 0.25, not 0.250.
        assertEquals(pricing.getPrices(), Db.find(Pricing.class, pricing.getId()).getPrices());
        String column = (String) Db.single("select prices from pricings where id = ?1", pricing.getId());
        // The raw column is read with native SQL. Text that starts with [{ is a JSON array of
        // objects, and the 30-minute step is stored under the key fromMinutes.
        assertTrue(column.startsWith("[{") && column.contains("\"fromMinutes\":30"), column);
    }

    @Test
    void onePricingPerPartnerCityAndCategory() {
        long partnerId = Db.number();
        Db.persist(pricing(partnerId));
        assertThrows(PersistenceException.class, () -> Db.persist(pricing(partnerId)));
    }
}
