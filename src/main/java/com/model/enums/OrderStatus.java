package com.model.enums;

/**
 * Stage an order has reached.
 */
public enum OrderStatus {
    /**
     * The tests and the example build new orders with STARTED.
     */
    STARTED,
    LOCKED,
    UNLOCKED,
    ENDED,
    CANCELLED
}
