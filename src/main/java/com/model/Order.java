/*
 * Maps one order row to an object that records a trip by a user on a vehicle: where and when it
 * started and ended, its cost and currency, its status, lock and unlock times, cancel and upload
 * times, a storage key, a transaction, a partner and a suspicious flag. Values are set through the
 * setters or through the nested Builder, which writes straight into one Order it created up front
 * and hands that same object back from build. Identity, uuid and timestamps come from
 * AbstractObject and are read directly by equals, hashCode and toString, which cover the inherited
 * fields and every field declared here.
 */
package com.model;

import com.model.enums.Currency;
import com.model.enums.OrderStatus;

import java.math.BigDecimal;
import java.time.ZonedDateTime;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Index;
import javax.persistence.Table;

/**
 * The composite index stores vehicle_id with created_at descending, so reading one vehicle's
 * orders newest-first can follow index order; the last index covers partner_id together with
 * created_at.
 */
@Entity
@Table(name = "orders", indexes = {
        @Index(name = "IDX_ORDERS_VEHICLE_ID_AND_CREATED_AT_DESC", columnList = "vehicle_id,created_at DESC"),
        @Index(name = "IDX_ORDERS_USER_ID", columnList = "user_id"),
        @Index(name = "IDX_ORDERS_VEHICLE_ID", columnList = "vehicle_id"),
        @Index(name = "IDX_ORDERS_PARTNER_ID", columnList = "partner_id"),
        @Index(name = "IDX_ORDERS_CREATED_AT", columnList = "partner_id, created_at")
})
public class Order extends AbstractObject {

    // Start time and start coordinates are required columns, while the end time and end
    // coordinates may stay null.
    @Column(name = "start_at", nullable = false)
    private ZonedDateTime startAt;

    // Precision 9 with scale 7 leaves two digits before the decimal point, enough for latitudes
    // from -90 to 90 at seven decimal places.
    @Column(name = "start_lat", precision = 9, scale = 7, nullable = false)
    private Float startLat;

    // Precision 10 with scale 7 leaves three integer digits, enough for longitudes from -180 to
    // 180.
    @Column(name = "start_lng", precision = 10, scale = 7, nullable = false)
    private Float startLng;

    @Column(name = "end_at")
    private ZonedDateTime endAt;

    @Column(name = "end_lat", precision = 9, scale = 7)
    private Float endLat;

    @Column(name = "end_lng", precision = 10, scale = 7)
    private Float endLng;

    @Column(name = "cost")
    private BigDecimal cost;

    // Currency and status are stored by enum constant name, so renaming a constant breaks the
    // mapping of rows that hold the old name.
    @Enumerated(value = EnumType.STRING)
    @Column(name = "currency")
    private Currency currency;

    @Column(name = "graph_url")
    private String graphUrl;

    // vehicle_id and user_id are both declared non-null, so every order must name a vehicle and a
    // user before it is written.
    @Column(name = "vehicle_id", nullable = false)
    private Long vehicleId;

    @Column(name = "user_id", nullable = false)
    private Long userId;

    @Enumerated(value = EnumType.STRING)
    @Column(name = "status", nullable = false)
    private OrderStatus status;

    @Column(name = "lock_at")
    private ZonedDateTime lockAt;

    @Column(name = "unlock_at")
    private ZonedDateTime unlockAt;

    @Column(name = "locked_at")
    private ZonedDateTime lockedAt;

    @Column(name = "unlocked_at")
    private ZonedDateTime unlockedAt;

    @Column(name = "cancel_at")
    private ZonedDateTime cancelAt;

    @Column(name = "amazon_storage_key")
    private String amazonStorageKey;

    @Column(name = "upload_at")
    private ZonedDateTime uploadAt;

    @Column(name = "transaction_id")
    private Long transactionId;

    @Column(name = "partner_id")
    private Long partnerId;

    // Boxed Boolean, so the field can be null in memory even though the column definition supplies
    // a default.
    @Column(name = "is_suspicious", columnDefinition = "boolean default false")
    private Boolean isSuspicious;

    public ZonedDateTime getStartAt() {
        return startAt;
    }

    // The parameter is named startTime to match the Builder method startTime, which routes here.
    public void setStartAt(ZonedDateTime startTime) {
        this.startAt = startTime;
    }

    public Float getStartLat() {
        return startLat;
    }

    public void setStartLat(Float startLat) {
        this.startLat = startLat;
    }

    public Float getStartLng() {
        return startLng;
    }

    public void setStartLng(Float startLng) {
        this.startLng = startLng;
    }

    public ZonedDateTime getEndAt() {
        return endAt;
    }

    public void setEndAt(ZonedDateTime endTime) {
        this.endAt = endTime;
    }

    public Float getEndLat() {
        return endLat;
    }

    public void setEndLat(Float endLat) {
        this.endLat = endLat;
    }

    public Float getEndLng() {
        return endLng;
    }

    public void setEndLng(Float endLng) {
        this.endLng = endLng;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public String getGraphUrl() {
        return graphUrl;
    }

    public void setGraphUrl(String graphUrl) {
        this.graphUrl = graphUrl;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }

    public ZonedDateTime getLockAt() {
        return lockAt;
    }

    public void setLockAt(ZonedDateTime lockAt) {
        this.lockAt = lockAt;
    }

    public ZonedDateTime getUnlockAt() {
        return unlockAt;
    }

    public void setUnlockAt(ZonedDateTime unlockAt) {
        this.unlockAt = unlockAt;
    }

    public ZonedDateTime getCancelAt() {
        return cancelAt;
    }

    public void setCancelAt(ZonedDateTime cancelAt) {
        this.cancelAt = cancelAt;
    }

    public String getAmazonStorageKey() {
        return amazonStorageKey;
    }

    public void setAmazonStorageKey(String amazonStorageKey) {
        this.amazonStorageKey = amazonStorageKey;
    }

    public ZonedDateTime getUploadAt() {
        return uploadAt;
    }

    public void setUploadAt(ZonedDateTime uploadAt) {
        this.uploadAt = uploadAt;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }

    public Long getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(Long partnerId) {
        this.partnerId = partnerId;
    }

    // May return null when the flag was never set, so unboxing the result into a boolean throws a
    // NullPointerException.
    public Boolean getIsSuspicious() {
        return isSuspicious;
    }

    public void setIsSuspicious(Boolean suspicious) {
        isSuspicious = suspicious;
    }

    public ZonedDateTime getLockedAt() {
        return lockedAt;
    }

    public void setLockedAt(ZonedDateTime lockedAt) {
        this.lockedAt = lockedAt;
    }

    public ZonedDateTime getUnlockedAt() {
        return unlockedAt;
    }

    public void setUnlockedAt(ZonedDateTime unlockedAt) {
        this.unlockedAt = unlockedAt;
    }

    // Compares with getClass, so a subclass instance never equals a plain Order.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Order order = (Order) o;
        // ZonedDateTime.equals also compares the zone, so the same instant stored in two zones
        // makes orders unequal; Float.equals compares bit patterns, so 0.0f and -0.0f differ; and
        // BigDecimal.equals treats 5.0 and 5.00 as different costs.
        return Objects.equals(id, order.id) &&
                Objects.equals(createdAt, order.createdAt) &&
                Objects.equals(updatedAt, order.updatedAt) &&
                Objects.equals(uuid, order.uuid) &&
                Objects.equals(startAt, order.startAt) &&
                Objects.equals(startLat, order.startLat) &&
                Objects.equals(startLng, order.startLng) &&
                Objects.equals(endAt, order.endAt) &&
                Objects.equals(endLat, order.endLat) &&
                Objects.equals(endLng, order.endLng) &&
                Objects.equals(cost, order.cost) &&
                currency == order.currency &&
                Objects.equals(graphUrl, order.graphUrl) &&
                Objects.equals(vehicleId, order.vehicleId) &&
                Objects.equals(userId, order.userId) &&
                Objects.equals(transactionId, order.transactionId) &&
                Objects.equals(status, order.status) &&
                Objects.equals(lockAt, order.lockAt) &&
                Objects.equals(unlockAt, order.unlockAt) &&
                Objects.equals(lockedAt, order.lockedAt) &&
                Objects.equals(unlockedAt, order.unlockedAt) &&
                Objects.equals(cancelAt, order.cancelAt) &&
                Objects.equals(amazonStorageKey, order.amazonStorageKey) &&
                Objects.equals(partnerId, order.partnerId) &&
                Objects.equals(isSuspicious, order.isSuspicious) &&
                Objects.equals(uploadAt, order.uploadAt);
    }

    // Hashes the same set of fields that equals compares, listed in a different order, so equal
    // orders still hash alike; mutating any field changes the hash of an order already stored in a
    // hash-based collection.
    @Override
    public int hashCode() {
        return Objects.hash(id, createdAt, updatedAt, uuid, startAt, startLat, startLng, endAt, endLat, endLng, cost,
                currency, graphUrl, vehicleId, userId, transactionId, status, lockAt, unlockAt, cancelAt,
                amazonStorageKey, uploadAt, partnerId, isSuspicious, lockedAt, unlockedAt);
    }

    // Labels startAt and endAt as startTime and endTime in the output, matching the Builder method
    // names rather than the field names.
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Order{");
        sb.append("id=").append(id);
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append(", uuid='").append(uuid).append('\'');
        sb.append(", startTime=").append(startAt);
        sb.append(", startLat=").append(startLat);
        sb.append(", startLng=").append(startLng);
        sb.append(", endTime=").append(endAt);
        sb.append(", endLat=").append(endLat);
        sb.append(", endLng=").append(endLng);
        sb.append(", cost=").append(cost);
        sb.append(", currency=").append(currency);
        sb.append(", graphUrl='").append(graphUrl).append('\'');
        sb.append(", vehicleId=").append(vehicleId);
        sb.append(", userId=").append(userId);
        sb.append(", transactionId=").append(transactionId);
        sb.append(", status=").append(status);
        sb.append(", lockAt=").append(lockAt);
        sb.append(", unlockAt=").append(unlockAt);
        sb.append(", lockedAt=").append(lockedAt);
        sb.append(", unlockedAt=").append(unlockedAt);
        sb.append(", cancelAt=").append(cancelAt);
        sb.append(", amazonStorageKey=").append(amazonStorageKey);
        sb.append(", uploadAt=").append(uploadAt);
        sb.append(", partnerId=").append(partnerId);
        sb.append(", isSuspicious=").append(isSuspicious);
        sb.append('}');
        return sb.toString();
    }

    // Wraps a single Order created when the builder is made; every method writes into that object
    // immediately instead of collecting values first.
    public static final class Builder {

        /**
         * Because this is the object build returns, calling a builder method after build also
         * changes the order already handed out.
         */
        private Order order = new Order();

        public Builder uuid(String uuid) {
            order.setUuid(uuid);
            return this;
        }

        /**
         * Sets startAt; the Builder uses startTime and endTime as method names for the startAt and
         * endAt fields.
         */
        public Builder startTime(ZonedDateTime startTime) {
            order.setStartAt(startTime);
            return this;
        }

        public Builder startLat(Float startLat) {
            order.setStartLat(startLat);
            return this;
        }

        public Builder startLng(Float startLng) {
            order.setStartLng(startLng);
            return this;
        }

        /**
         * The Builder has no methods for the lock, unlock, cancel, upload, storage-key or
         * suspicious fields; those are set with the setters on the returned order.
         */
        public Builder endTime(ZonedDateTime endTime) {
            order.setEndAt(endTime);
            return this;
        }

        public Builder endLat(Float endLat) {
            order.setEndLat(endLat);
            return this;
        }

        public Builder endLng(Float endLng) {
            order.setEndLng(endLng);
            return this;
        }

        public Builder cost(BigDecimal cost) {
            order.setCost(cost);
            return this;
        }

        public Builder currency(Currency currency) {
            order.setCurrency(currency);
            return this;
        }

        public Builder graphUrl(String graphUrl) {
            order.setGraphUrl(graphUrl);
            return this;
        }

        public Builder vehicleId(Long vehicleId) {
            order.setVehicleId(vehicleId);
            return this;
        }

        public Builder userId(Long userId) {
            order.setUserId(userId);
            return this;
        }

        public Builder partnerId(Long partnerId) {
            order.setPartnerId(partnerId);
            return this;
        }

        public Builder transactionId(Long transactionId) {
            order.setTransactionId(transactionId);
            return this;
        }

        public Builder status(OrderStatus status) {
            order.setStatus(status);
            return this;
        }

        /**
         * Returns the same instance on every call rather than a copy, so two calls give two
         * references to one order.
         */
        public Order build() {
            return order;
        }
    }
}
