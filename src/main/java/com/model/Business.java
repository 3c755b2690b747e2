/*
 * Maps a partner's business to one row of the business table, holding its name, address, contact,
 * how it is verified, a money balance, payment details and a logo. Values come in through the
 * setters or through the nested Builder, whose build call copies its collected values into a new
 * instance. Identity, timestamps and uuid live in AbstractObject and are read here directly as id,
 * uuid, createdAt and updatedAt. equals, hashCode and toString all cover those inherited fields
 * together with every field declared here, so two rows are equal only when every column matches.
 */
package com.model;

import com.model.enums.VerificationMethod;

import java.math.BigDecimal;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Index;
import javax.persistence.Table;

/**
 * The single index on partner_id lets lookups of all businesses for one partner avoid a full table
 * scan.
 */
@Entity
@Table(name = "business", indexes = @Index(columnList = "partner_id"))
public class Business extends AbstractObject {

    /**
     * Declared non-null, so a business must carry a partner id before it is written.
     */
    @Column(name = "partner_id", nullable = false)
    private Long partnerId;

    @Column(name = "business_name")
    private String businessName;

    @Column(name = "business_address")
    private String businessAddress;

    @Column(name = "business_contact")
    private String businessContact;

    /**
     * The enum is stored by constant name, so renaming a VerificationMethod constant leaves
     * existing rows unreadable as that constant.
     */
    @Enumerated(value = EnumType.STRING)
    @Column(name = "verification_method")
    private VerificationMethod verificationMethod;

    /**
     * The unique constraint means no two rows may share the same verification criteria value.
     */
    @Column(name = "verification_criteria", unique = true)
    private String verificationCriteria;

    /**
     * Precision 6 with scale 2 leaves four digits before the decimal point, so the largest value
     * the column holds is 9999.99; a balance of 12345.00 needs seven digits and does not fit.
     */
    @Column(name = "balance", precision = 6, scale = 2, nullable = false)
    private BigDecimal balance;

    @Column(name = "payment_token")
    private String paymentToken;

    @Column(name = "customer_id")
    private String customerId;

    @Column(name = "payment_gateway_id")
    private Long paymentGatewayId;

    @Column(name = "logo")
    private String logo;

    public Long getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(Long partnerId) {
        this.partnerId = partnerId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getBusinessContact() {
        return businessContact;
    }

    public void setBusinessContact(String businessContact) {
        this.businessContact = businessContact;
    }

    public VerificationMethod getVerificationMethod() {
        return verificationMethod;
    }

    public void setVerificationMethod(VerificationMethod verificationMethod) {
        this.verificationMethod = verificationMethod;
    }

    public String getVerificationCriteria() {
        return verificationCriteria;
    }

    public void setVerificationCriteria(String verificationCriteria) {
        this.verificationCriteria = verificationCriteria;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public Long getPaymentGatewayId() {
        return paymentGatewayId;
    }

    public void setPaymentGatewayId(Long paymentGatewayId) {
        this.paymentGatewayId = paymentGatewayId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of any subclass is never equal to a
     * plain Business.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Business business = (Business) o;
        // BigDecimal.equals is scale-sensitive, so a balance of 10.0 and one of 10.00 make two
        // businesses unequal even though the amounts match.
        return Objects.equals(uuid, business.uuid) &&
                Objects.equals(id, business.id) &&
                Objects.equals(createdAt, business.createdAt) &&
                Objects.equals(updatedAt, business.updatedAt) &&
                Objects.equals(partnerId, business.partnerId) &&
                Objects.equals(businessName, business.businessName) &&
                Objects.equals(businessAddress, business.businessAddress) &&
                Objects.equals(businessContact, business.businessContact) &&
                verificationMethod == business.verificationMethod &&
                Objects.equals(verificationCriteria, business.verificationCriteria) &&
                Objects.equals(balance, business.balance) &&
                Objects.equals(paymentToken, business.paymentToken) &&
                Objects.equals(customerId, business.customerId) &&
                Objects.equals(paymentGatewayId, business.paymentGatewayId) &&
                Objects.equals(logo, business.logo);
    }

    /**
     * Hashes the same fields that equals compares, so equal objects get equal hashes; because
     * every field feeds the hash, changing any of them while the object sits in a HashSet or
     * HashMap key leaves it under its old bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, createdAt, updatedAt, uuid, partnerId, businessName,
                businessAddress, businessContact, verificationMethod, verificationCriteria, balance,
                paymentToken, customerId, paymentGatewayId, logo);
    }

    /**
     * Prints inherited and own fields; string fields are wrapped in single quotes and nulls print
     * as null.
     */
    @Override
    public String toString() {
        return "Business{" +
                "id=" + id +
                ", uuid='" + uuid + '\'' +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", partnerId=" + partnerId +
                ", businessName='" + businessName + '\'' +
                ", businessAddress='" + businessAddress + '\'' +
                ", businessContact='" + businessContact + '\'' +
                ", verificationMethod=" + verificationMethod +
                ", verificationCriteria='" + verificationCriteria + '\'' +
                ", balance=" + balance +
                ", paymentToken='" + paymentToken + '\'' +
                ", customerId='" + customerId + '\'' +
                ", paymentGatewayId=" + paymentGatewayId +
                ", logo='" + logo + '\'' +
                '}';
    }

    /**
     * Collects values in its own fields and touches no Business until build, so one builder can
     * produce several independent instances.
     */
    public static final class Builder {

        protected String uuid;
        private Long partnerId;
        private String businessName;
        private String businessAddress;
        private String businessContact;
        private VerificationMethod verificationMethod;
        private String verificationCriteria;
        private BigDecimal balance;
        private String paymentToken;
        private String customerId;
        private Long paymentGatewayId;
        private String logo;

        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder partnerId(Long partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public Builder businessName(String businessName) {
            this.businessName = businessName;
            return this;
        }

        public Builder businessAddress(String businessAddress) {
            this.businessAddress = businessAddress;
            return this;
        }

        public Builder businessContact(String businessContact) {
            this.businessContact = businessContact;
            return this;
        }

        public Builder verificationMethod(VerificationMethod verificationMethod) {
            this.verificationMethod = verificationMethod;
            return this;
        }

        public Builder verificationCriteria(String verificationCriteria) {
            this.verificationCriteria = verificationCriteria;
            return this;
        }

        public Builder balance(BigDecimal balance) {
            this.balance = balance;
            return this;
        }

        public Builder paymentToken(String paymentToken) {
            this.paymentToken = paymentToken;
            return this;
        }

        public Builder customerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public Builder paymentGatewayId(Long paymentGatewayId) {
            this.paymentGatewayId = paymentGatewayId;
            return this;
        }

        public Builder logo(String logo) {
            this.logo = logo;
            return this;
        }

        /**
         * Creates a fresh Business on every call and copies each collected value through the
         * setters; id, createdAt and updatedAt are not set here.
         */
        public Business build() {
            Business business = new Business();
            business.setUuid(uuid);
            business.setPartnerId(partnerId);
            business.setBusinessName(businessName);
            business.setBusinessAddress(businessAddress);
            business.setBusinessContact(businessContact);
            business.setVerificationMethod(verificationMethod);
            business.setVerificationCriteria(verificationCriteria);
            // No default is applied, so if balance was never given the business carries null in a
            // column declared non-null.
            business.setBalance(balance);
            business.setPaymentToken(paymentToken);
            business.setCustomerId(customerId);
            business.setPaymentGatewayId(paymentGatewayId);
            business.setLogo(logo);
            return business;
        }
    }
}
