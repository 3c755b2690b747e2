/*
 * Maps one pricing row holding a partner's initial price, currency, a list of Price entries, a
 * daily membership length in minutes, and optional city, business and vehicle-category keys. The
 * prices list is converted to and from a single text column by PricesConverter. Values are set
 * through the setters or the nested Builder, which writes into one Pricing created up front and
 * returns that same object from build. equals and hashCode use the inherited identity fields plus
 * the declared fields except minutesOfDailyMemberShip, while toString prints every field.
 */
package com.model;

import com.model.converter.PricesConverter;
import com.model.enums.Currency;
import com.model.enums.VehicleCategory;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Index;
import javax.persistence.Table;

/**
 * The unique index on partner_id, city_id and vehicle_category allows at most one pricing row for
 * each combination of those three values.
 */
@Entity
@Table(name = "pricings",
        indexes = {
                @Index(name = "IDX_ORDERS_PARTNER_ID", columnList = "partner_id"),
                @Index(name = "IDX_ORDERS_CITY_ID", columnList = "city_id"),
                @Index(name = "IDX_TASKS_PARTNER_ID_CITY_ID_VEHICLE_CATEGORY", columnList = "partner_id, city_id, vehicle_category", unique = true)
        }
)
public class Pricing extends AbstractObject {

    @Column(name = "partner_id", nullable = false)
    private Long partnerId;

    // initial_price and currency are declared non-null, so both must be set before a pricing is
    // written.
    @Column(name = "initial_price", nullable = false)
    private BigDecimal initialPrice;

    @Enumerated(value = EnumType.STRING)
    @Column(name = "currency", nullable = false)
    private Currency currency;

    // The whole list is stored in one text column, so the database cannot query or index
    // individual Price entries.
    @Convert(converter = PricesConverter.class)
    @Column(name = "prices", columnDefinition = "text")
    private List<Price> prices;

    // Not part of equals or hashCode, so two pricings that differ only in this value are equal and
    // hash the same.
    @Column(name = "minutes_of_daily_member_ship")
    private Long minutesOfDailyMemberShip;

    @Column(name = "city_id")
    private Long cityId;

    @Column(name = "business_id")
    private Long businessId;

    @Enumerated(value = EnumType.STRING)
    @Column(name = "vehicle_category")
    private VehicleCategory vehicleCategory;

    public Long getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(Long partnerId) {
        this.partnerId = partnerId;
    }

    public BigDecimal getInitialPrice() {
        return initialPrice;
    }

    // toString prints the field under the initialPricing label. The field and column are
    // initialPrice.
    public void setInitialPrice(BigDecimal initialPrice) {
        this.initialPrice = initialPrice;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public List<Price> getPrices() {
        return prices;
    }

    public void setPrices(List<Price> prices) {
        this.prices = prices;
    }

    public Long getMinutesOfDailyMemberShip() {
        return minutesOfDailyMemberShip;
    }

    public void setMinutesOfDailyMemberShip(Long minutesOfDailyMemberShip) {
        this.minutesOfDailyMemberShip = minutesOfDailyMemberShip;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public VehicleCategory getVehicleCategory() {
        return vehicleCategory;
    }

    public void setVehicleCategory(VehicleCategory vehicleCategory) {
        this.vehicleCategory = vehicleCategory;
    }

    // Uses getClass, so a subclass instance never equals a plain Pricing; prices are compared with
    // List.equals, which checks size, order and each element's own equals.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Pricing pricing = (Pricing) o;
        return Objects.equals(id, pricing.id) && Objects.equals(createdAt, pricing.createdAt) &&
                Objects.equals(updatedAt, pricing.updatedAt) && Objects.equals(uuid, pricing.uuid) &&
                Objects.equals(partnerId, pricing.partnerId) &&
                Objects.equals(initialPrice, pricing.initialPrice) &&
                Objects.equals(cityId, pricing.cityId) &&
                Objects.equals(businessId, pricing.businessId) &&
                Objects.equals(vehicleCategory, pricing.vehicleCategory) &&
                currency == pricing.currency && Objects.equals(prices, pricing.prices);
    }

    // Hashes the same fields equals compares, so equal pricings get equal hashes; a scale
    // difference such as 2.0 against 2.00 in initialPrice still makes them unequal.
    @Override
    public int hashCode() {
        return Objects.hash(id, createdAt, updatedAt, uuid, partnerId, initialPrice, currency, prices,
                cityId, businessId, vehicleCategory);
    }

    // Prints minutesOfDailyMemberShip even though equals ignores it, so two equal pricings can
    // print differently.
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Pricing{");
        sb.append("id=").append(id);
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append(", uuid='").append(uuid).append('\'');
        sb.append(", partnerId=").append(partnerId);
        sb.append(", initialPricing=").append(initialPrice);
        sb.append(", currency=").append(currency);
        sb.append(", prices=").append(prices);
        sb.append(", minutesOfDailyMemberShip=").append(minutesOfDailyMemberShip);
        sb.append(", cityId=").append(cityId);
        sb.append(", businessId=").append(businessId);
        sb.append(", vehicleCategory=").append(vehicleCategory);
        sb.append('}');
        return sb.toString();
    }

    // Wraps a single Pricing created with the builder and writes each value into it at once.
    public static final class Builder {

        private Pricing pricing = new Pricing();

        public Builder uuid(String uuid) {
            pricing.setUuid(uuid);
            return this;
        }

        public Builder partnerId(Long partnerId) {
            pricing.setPartnerId(partnerId);
            return this;
        }

        public Builder initialPrice(BigDecimal initialPrice) {
            pricing.setInitialPrice(initialPrice);
            return this;
        }

        public Builder currency(Currency currency) {
            pricing.setCurrency(currency);
            return this;
        }

        public Builder prices(List<Price> prices) {
            pricing.setPrices(prices);
            return this;
        }

        public Builder minutesOfDailyMemberShip(Long minutesOfDailyMemberShip) {
            pricing.setMinutesOfDailyMemberShip(minutesOfDailyMemberShip);
            return this;
        }

        public Builder cityId(Long cityId) {
            pricing.setCityId(cityId);
            return this;
        }

        public Builder businessId(Long businessId) {
            pricing.setBusinessId(businessId);
            return this;
        }

        public Builder vehicleCategory(VehicleCategory vehicleCategory) {
            pricing.setVehicleCategory(vehicleCategory);
            return this;
        }

        /**
         * Returns the one wrapped instance, so later builder calls keep changing the pricing
         * already returned.
         */
        public Pricing build() {
            return pricing;
        }
    }

}
