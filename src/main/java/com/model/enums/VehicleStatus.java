package com.model.enums;

/**
 * Whether a vehicle can be rented.
 */
public enum VehicleStatus {
    /**
     * The tests and the example build new vehicles as AVAILABLE.
     */
    AVAILABLE,
    IN_USE,
    UNAVAILABLE
}
