package com.model.enums;

/**
 * Lock state reported by a vehicle.
 */
public enum LockStatus {
    /**
     * Same names as two OrderStatus constants, but a separate type.
     */
    LOCKED,
    UNLOCKED
}
