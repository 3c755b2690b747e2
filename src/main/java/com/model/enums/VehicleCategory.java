package com.model.enums;

/**
 * Kind of vehicle, priced separately.
 */
public enum VehicleCategory {
    /**
     * Part of a pricing's unique key, together with partner and city.
     */
    SCOOTER,
    BIKE
}
