/*
 * Maps one row of the vehicles table to a mutable object through JPA annotations, and adds
 * field-by-field equality, a readable string form and a fluent builder. Getters and setters read
 * and write the columns directly. The nested Builder fills one new instance through those setters
 * and hands back that same instance. Equality, hashing and toString all use the inherited id,
 * createdAt, updatedAt and uuid as well as this class's own columns, so a change to any persisted
 * field changes how the object compares and hashes.
 */
package com.model;

import com.model.enums.LockStatus;
import com.model.enums.VehicleCategory;
import com.model.enums.VehicleStatus;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Index;
import javax.persistence.Table;

/**
 * The unique index on qr_code stops two rows from sharing a code. Both composite indexes start
 * with partner_id then status, so queries that filter by partner, by partner and status, or by
 * those plus category can all use them.
 */
@Entity
@Table(name = "vehicles", indexes = {
        @Index(name = "IDX_QRCODE", columnList = "qr_code", unique = true),
        @Index(name = "IDX_VEHICLES_PARTNER_ID_STATUS", columnList = "partner_id, status"),
        @Index(name = "IDX_VEHICLES_PARTNER_ID_STATUS_CATEGORY", columnList = "partner_id, status, category")
})
public class Vehicle extends AbstractObject {

	// Columns marked nullable = false become NOT NULL in the generated schema. The entity itself
	// never checks them, so a null set here only fails when the row is written.
	@Column(name = "frame_no", nullable = false)
	private String frameNo;

	@Column(name = "qr_code", nullable = false)
	private String qrCode;

	// Stored as the constant's name (EnumType.STRING), so reordering the enum does no harm, but
	// renaming a constant leaves rows already saved unreadable.
	@Enumerated(EnumType.STRING)
	@Column(name = "status", nullable = false)
	private VehicleStatus status;

	// Unlike status, this may be null. equals compares it with ==, which treats two nulls as
	// equal.
	@Enumerated(EnumType.STRING)
	@Column(name = "lock_status", nullable = true)
	private LockStatus lockStatus;

	// Declared precision 9 with scale 7 leaves 9 - 7 = 2 digits before the point, e.g. 51.5072000.
	@Column(name = "lat", precision = 9, scale = 7)
	private Float lat;

	// One more digit of precision than lat, so 10 - 7 = 3 digits fit before the point, e.g.
	// 122.4194000.
	@Column(name = "lng", precision = 10, scale = 7)
	private Float lng;

	// Protected rather than private, so subclasses and classes in this package can reach it
	// directly. The builder sets it through its lastSync method.
	@Column(name = "last_sync_at")
	protected LocalDateTime lastSyncAt;

	@Enumerated(EnumType.STRING)
	@Column(name = "category", nullable = false)
	private VehicleCategory category;

	// equals compares this with BigDecimal.equals, which counts scale, so a discount of 0.5 and
	// one of 0.50 make two vehicles unequal.
	@Column(name = "discount", nullable = false)
	private BigDecimal discount;

	@Column(name = "graph_url")
	private String graphUrl;

	@Column(name = "battery_level", nullable = false)
	private Float batteryLevel;

	@Column(name = "region_id", nullable = false)
	private Long regionId;

	@Column(name = "iot_id", nullable = false)
	private Long iotId;

	@Column(name = "purchase_id", nullable = false)
	private Long purchaseId;

	@Column(name = "parking_id", nullable = false)
	private Long parkingId;

	@Column(name = "city_id", nullable = false)
	private Long cityId;

	@Column(name = "partner_id", nullable = false)
	private Long partnerId;

	@Column(name = "imei")
	private String imei;

	/* Getters and Setters */
	public String getFrameNo() {
		return frameNo;
	}

	public void setFrameNo(String frameNo) {
		this.frameNo = frameNo;
	}

	public String getQrCode() {
		return qrCode;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public VehicleStatus getStatus() {
		return status;
	}

	public void setStatus(VehicleStatus status) {
		this.status = status;
	}

	public LockStatus getLockStatus() {
		return lockStatus;
	}

	public void setLockStatus(LockStatus lockStatus) {
		this.lockStatus = lockStatus;
	}

	public Float getLat() {
		return lat;
	}

	public void setLat(Float lat) {
		this.lat = lat;
	}

	public Float getLng() {
		return lng;
	}

	public void setLng(Float lng) {
		this.lng = lng;
	}

	public LocalDateTime getLastSyncAt() {
		return lastSyncAt;
	}

	public void setLastSyncAt(LocalDateTime lastSyncAt) {
		this.lastSyncAt = lastSyncAt;
	}

	public VehicleCategory getCategory() {
		return category;
	}

	public void setCategory(VehicleCategory category) {
		this.category = category;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public String getGraphUrl() {
		return graphUrl;
	}

	public void setGraphUrl(String graphUrl) {
		this.graphUrl = graphUrl;
	}

	public Float getBatteryLevel() {
		return batteryLevel;
	}

	public void setBatteryLevel(Float batteryLevel) {
		this.batteryLevel = batteryLevel;
	}

	public Long getRegionId() {
		return regionId;
	}

	public void setRegionId(Long regionId) {
		this.regionId = regionId;
	}

	public Long getIotId() {
		return iotId;
	}

	public void setIotId(Long iotId) {
		this.iotId = iotId;
	}

	public Long getPurchaseId() {
		return purchaseId;
	}

	public void setPurchaseId(Long purchaseId) {
		this.purchaseId = purchaseId;
	}

	public Long getParkingId() {
		return parkingId;
	}

	public void setParkingId(Long parkingId) {
		this.parkingId = parkingId;
	}

	public Long getCityId() {
		return cityId;
	}

	public void setCityId(Long cityId) {
		this.cityId = cityId;
	}

	public Long getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(Long partnerId) {
		this.partnerId = partnerId;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	/* Overrides */
	@Override
	public boolean equals(Object o) {
		// The getClass check means an instance of any subclass, including a runtime proxy
		// subclass, never equals a plain Vehicle.
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		Vehicle vehicle = (Vehicle) o;
		// Every persisted field takes part. Two unsaved vehicles with null ids and identical data
		// are therefore equal, and a copy stops equalling its earlier state once updatedAt
		// changes. Float fields go through Float.equals, where 0.0f and -0.0f differ.
		return Objects.equals(id, vehicle.id) && Objects.equals(createdAt, vehicle.createdAt)
				&& Objects.equals(updatedAt, vehicle.updatedAt) && Objects.equals(uuid, vehicle.uuid)
				&& Objects.equals(frameNo, vehicle.frameNo) && Objects.equals(qrCode, vehicle.qrCode)
				&& status == vehicle.status && lockStatus == vehicle.lockStatus && Objects.equals(lat, vehicle.lat)
				&& Objects.equals(lng, vehicle.lng) && Objects.equals(lastSyncAt, vehicle.lastSyncAt)
				&& Objects.equals(category, vehicle.category) && Objects.equals(discount, vehicle.discount)
				&& Objects.equals(graphUrl, vehicle.graphUrl) && Objects.equals(batteryLevel, vehicle.batteryLevel)
				&& Objects.equals(regionId, vehicle.regionId) && Objects.equals(iotId, vehicle.iotId)
				&& Objects.equals(purchaseId, vehicle.purchaseId) && Objects.equals(parkingId, vehicle.parkingId)
				&& Objects.equals(cityId, vehicle.cityId) && Objects.equals(imei, vehicle.imei)
				&& Objects.equals(partnerId, vehicle.partnerId);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, which keeps the two consistent. Because
		// all of them are mutable, a Vehicle changed after being put in a HashSet or used as a
		// HashMap key can no longer be found there.
		return Objects.hash(id, createdAt, updatedAt, uuid, frameNo, qrCode, status, lockStatus, lat, lng, lastSyncAt,
				category, discount, graphUrl, batteryLevel, regionId, iotId, purchaseId, parkingId, cityId, partnerId,
				imei);
	}

	@Override
	public String toString() {
		// uuid, frameNo, qrCode, category and graphUrl are wrapped in single quotes, while imei is
		// printed bare like the numbers and other enums. Null fields print as null.
		final StringBuilder sb = new StringBuilder("Vehicle{");
		sb.append(" id=").append(id);
		sb.append(", createdAt=").append(createdAt);
		sb.append(", updatedAt=").append(updatedAt);
		sb.append(", uuid='").append(uuid).append('\'');
		sb.append(", frameNo='").append(frameNo).append('\'');
		sb.append(", qrCode='").append(qrCode).append('\'');
		sb.append(", status=").append(status);
		sb.append(", lockStatus=").append(lockStatus);
		sb.append(", lat=").append(lat);
		sb.append(", lng=").append(lng);
		sb.append(", lastSyncAt=").append(lastSyncAt);
		sb.append(", category='").append(category).append('\'');
		sb.append(", discount=").append(discount);
		sb.append(", graphUrl='").append(graphUrl).append('\'');
		sb.append(", batteryLevel=").append(batteryLevel);
		sb.append(", regionId=").append(regionId);
		sb.append(", iotId=").append(iotId);
		sb.append(", purchaseId=").append(purchaseId);
		sb.append(", parkingId=").append(parkingId);
		sb.append(", cityId=").append(cityId);
		sb.append(", partnerId=").append(partnerId);
		sb.append(", imei=").append(imei);
		sb.append('}');
		return sb.toString();
	}

	/* Builder */
	public static final class Builder {
		/**
		 * The single instance that every builder call mutates. The builder never creates another.
		 */
		private Vehicle vehicle;

		public Builder() {
			vehicle = new Vehicle();
		}

		/**
		 * Goes through AbstractObject's setter. The builder offers no way to set id, createdAt or
		 * updatedAt.
		 */
		public Builder uuid(final String uuid) {
			this.vehicle.setUuid(uuid);
			return this;
		}

		public Builder frameNo(final String frameNo) {
			this.vehicle.setFrameNo(frameNo);
			return this;
		}

		public Builder qrCode(final String qrCode) {
			this.vehicle.setQrCode(qrCode);
			return this;
		}

		public Builder status(final VehicleStatus status) {
			this.vehicle.setStatus(status);
			return this;
		}

		public Builder lockStatus(final LockStatus lockStatus) {
			this.vehicle.setLockStatus(lockStatus);
			return this;
		}

		public Builder lat(final Float lat) {
			this.vehicle.setLat(lat);
			return this;
		}

		public Builder lng(final Float lng) {
			this.vehicle.setLng(lng);
			return this;
		}

		/**
		 * Named lastSync, but it fills the lastSyncAt column.
		 */
		public Builder lastSync(final LocalDateTime lastSync) {
			this.vehicle.setLastSyncAt(lastSync);
			return this;
		}

		public Builder category(final VehicleCategory category) {
			this.vehicle.setCategory(category);
			return this;
		}

		public Builder discount(final BigDecimal discount) {
			this.vehicle.setDiscount(discount);
			return this;
		}

		public Builder graphUrl(final String graphUrl) {
			this.vehicle.setGraphUrl(graphUrl);
			return this;
		}

		public Builder batteryLevel(final Float batteryLevel) {
			this.vehicle.setBatteryLevel(batteryLevel);
			return this;
		}

		public Builder regionId(final Long regionId) {
			this.vehicle.setRegionId(regionId);
			return this;
		}

		public Builder iotId(final Long iotId) {
			this.vehicle.setIotId(iotId);
			return this;
		}

		public Builder purchaseId(final Long purchaseId) {
			this.vehicle.setPurchaseId(purchaseId);
			return this;
		}

		public Builder parkingId(final Long parkingId) {
			this.vehicle.setParkingId(parkingId);
			return this;
		}

		public Builder cityId(final Long cityId) {
			this.vehicle.setCityId(cityId);
			return this;
		}

		public Builder partnerId(final Long partnerId) {
			this.vehicle.setPartnerId(partnerId);
			return this;
		}

		public Builder imei(final String imei) {
			this.vehicle.setImei(imei);
			return this;
		}

		/**
		 * Returns the held object without checking any required column. Calling build twice
		 * therefore gives one shared instance, and later builder calls still change a vehicle
		 * already returned.
		 */
		public Vehicle build() {
			return vehicle;
		}
	}
}
