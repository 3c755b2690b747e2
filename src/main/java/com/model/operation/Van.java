/*
 * Maps a row of the van table to a JPA entity holding a console user id, a decimal capacity and
 * the set of VanItem rows linked back to it. The items form a lazy, fully cascaded one-to-many
 * whose owning side is the van field of VanItem. equals, hashCode and toString leave the items
 * out. They use only the inherited id, uuid, createdAt and updatedAt plus this class's two
 * columns.
 */
package com.model.operation;

import com.model.AbstractObject;

import java.math.BigDecimal;
import java.util.Objects;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "van")
public class Van extends AbstractObject {

    /**
     * Unique and non-null, so each console user id can belong to at most one van.
     */
    @Column(name = "console_user_id", nullable = false, unique = true)
    private Long consoleUserId;

    /**
     * columnDefinition is used as written in generated DDL. numeric(10,2) holds 8 digits before
     * the point and 2 after, e.g. 99999999.99, and the database default is 10.
     */
    @Column(name = "capacity", columnDefinition = "numeric(10,2) default 10")
    private BigDecimal capacity;

    /**
     * mappedBy makes the van field of VanItem the owning side, so an item added here without its
     * van set is not linked when saved. CascadeType.ALL carries persist, merge, remove, refresh
     * and detach from the van to its items.
     */
    @OneToMany(mappedBy = "van", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    private Set<VanItem> vanItems;

    public Long getConsoleUserId() {
        return consoleUserId;
    }

    public void setConsoleUserId(Long consoleUserId) {
        this.consoleUserId = consoleUserId;
    }

    public BigDecimal getCapacity() {
        return capacity;
    }

    public void setCapacity(BigDecimal capacity) {
        this.capacity = capacity;
    }

    public Set<VanItem> getVanItems() {
        return vanItems;
    }

    public void setVanItems(Set<VanItem> vanItems) {
        this.vanItems = vanItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Van van = (Van) o;
        // vanItems is left out here and in hashCode and toString, so none of them loads the lazy
        // collection.
        return Objects.equals(consoleUserId, van.consoleUserId) &&
                Objects.equals(id, van.id) &&
                Objects.equals(uuid, van.uuid) &&
                Objects.equals(createdAt, van.createdAt) &&
                Objects.equals(updatedAt, van.updatedAt) &&
                Objects.equals(capacity, van.capacity);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields equals compares. All are mutable, so a Van changed while held
        // in a hash-based collection can no longer be found there.
        return Objects.hash(id, uuid, createdAt, updatedAt, consoleUserId, capacity);
    }

    @Override
    public String toString() {
        return "Van{" +
                "  id=" + id +
                ", uuid='" + uuid + '\'' +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", consoleUserId=" + consoleUserId +
                ", capacity=" + capacity +
                '}';
    }
}
