package com.model.operation;

import com.model.AbstractObject;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A vehicle carried by a van. This side owns the relation that Van maps through vanItems.
 */
@Entity
@Table(name = "van_item")
public class VanItem extends AbstractObject {

    /**
     * Owning side, and van_id is not null, so the van must be set before the item is persisted.
     */
    @ManyToOne
    @JoinColumn(name = "van_id", nullable = false)
    private Van van;

    /**
     * Held as a plain id, not as a Vehicle relation.
     */
    @Column(name = "vehicle_id", nullable = false)
    private Long vehicleId;

    public Van getVan() {
        return van;
    }

    public void setVan(Van van) {
        this.van = van;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }
}
