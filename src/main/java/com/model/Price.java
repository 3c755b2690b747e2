package com.model;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * One step of a pricing's price list: the price that applies from a number of minutes on. Not an
 * entity; Pricing stores the whole list as JSON text.
 */
public class Price {

    /**
     * Boxed, so a step read from JSON text that lacks this field keeps null.
     */
    private Long fromMinutes;

    private BigDecimal price;

    public Long getFromMinutes() {
        return fromMinutes;
    }

    public void setFromMinutes(Long fromMinutes) {
        this.fromMinutes = fromMinutes;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Price other = (Price) o;
        // BigDecimal.equals also compares scale, so 0.25 and 0.250 make unequal prices.
        return Objects.equals(fromMinutes, other.fromMinutes) && Objects.equals(price, other.price);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fromMinutes, price);
    }

    @Override
    public String toString() {
        return "Price{" +
                "fromMinutes=" + fromMinutes +
                ", price=" + price +
                '}';
    }
}
