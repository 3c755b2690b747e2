/*
 * Stores a Business and a Vehicle in one commit, then builds the Order and the van items from the
 * vehicle's id, a Pricing with a two-step price list and a Van holding two items. It then
 * round-trips UserAdditionalInformation through its converter with no database at all, and prints
 * what valid() returns for exact and lower-case names. The factory shared with the tests is closed
 * last.
 */
package com.model;

import com.model.businessObject.UserAdditionalInformation;
import com.model.converter.UserAdditionalInformationConverter;
import com.model.enums.Currency;
import com.model.enums.LockStatus;
import com.model.enums.OrderStatus;
import com.model.enums.UserDeviceType;
import com.model.enums.VehicleCategory;
import com.model.enums.VehicleStatus;
import com.model.enums.VerificationMethod;
import com.model.operation.Van;
import com.model.operation.VanItem;
import com.model.payment.TransactionBusinessType;

import java.math.BigDecimal;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;

/**
 * A caller's use of the model: stores one of each entity on the local MariaDB, reads each back in
 * a new EntityManager and prints it.
 */
public class Example {

    public static void main(String[] args) {
        Business business = new Business.Builder().uuid(Db.text()).partnerId(1L).businessName("Acme")
                .verificationMethod(VerificationMethod.EMAIL_DOMAIN).verificationCriteria("@" + Db.text())
                .balance(new BigDecimal("250.5")).build();
        Vehicle vehicle = new Vehicle.Builder().uuid(Db.text()).frameNo("F-100").qrCode(Db.text())
                .status(VehicleStatus.AVAILABLE).lockStatus(LockStatus.LOCKED).category(VehicleCategory.SCOOTER)
                .discount(BigDecimal.ZERO).batteryLevel(95f).regionId(1L).iotId(1L).purchaseId(1L)
                .parkingId(1L).cityId(1L).partnerId(1L).build();
        // This commit has to come first, because the order and both van items below read
        // vehicle.getId().
        Db.persist(business, vehicle);
        Order order = new Order.Builder().uuid(Db.text()).startTime(ZonedDateTime.now()).startLat(51.5f)
                .startLng(-0.12f).vehicleId(vehicle.getId()).userId(1L).partnerId(1L).status(OrderStatus.STARTED)
                .build();
        // The price list has two steps: 0.25 from minute 0 and 0.15 from minute 30.
        Price first = new Price();
        first.setFromMinutes(0L);
        first.setPrice(new BigDecimal("0.25"));
        Price second = new Price();
        second.setFromMinutes(30L);
        second.setPrice(new BigDecimal("0.15"));
        // A random partnerId keeps this pricing from colliding on the unique partner, city and
        // category index on repeated runs, because city 1 and SCOOTER stay fixed.
        Pricing pricing = new Pricing.Builder().uuid(Db.text()).partnerId(Db.number()).cityId(1L)
                .vehicleCategory(VehicleCategory.SCOOTER).initialPrice(BigDecimal.ONE).currency(Currency.GBP)
                .prices(List.of(first, second)).build();
        Van van = new Van();
        van.setConsoleUserId(Db.number());
        VanItem carried = new VanItem();
        carried.setVan(van);
        carried.setVehicleId(vehicle.getId());
        VanItem other = new VanItem();
        other.setVan(van);
        // vehicleId is a plain column, not a relation to Vehicle, so the second item can hold id
        // plus one.
        other.setVehicleId(vehicle.getId() + 1);
        // Each item also points back through setVan, because VanItem holds the van_id join column.
        // Persisting only the van stores both items, as VanTest also shows.
        van.setVanItems(Set.of(carried, other));
        Db.persist(order, pricing, van);

        System.out.println(Db.find(Business.class, business.getId()));
        System.out.println(Db.find(Vehicle.class, vehicle.getId()));
        System.out.println(Db.find(Order.class, order.getId()));
        System.out.println(Db.find(Pricing.class, pricing.getId()));
        // This EntityManager stays open while the items are iterated. Db.find closes its
        // EntityManager before returning, so it is not used here.
        EntityManager em = Db.FACTORY.createEntityManager();
        Van readVan = em.find(Van.class, van.getId());
        System.out.println(readVan);
        for (VanItem item : readVan.getVanItems()) {
            System.out.println("  VanItem id=" + item.getId() + ", vehicleId=" + item.getVehicleId());
        }
        em.close();

        // This part never touches the database: the object is written to JSON text and parsed
        // back.
        UserAdditionalInformationConverter converter = new UserAdditionalInformationConverter();
        UserAdditionalInformation information = new UserAdditionalInformation();
        information.setRegistrationPlatform(UserDeviceType.ANDROID);
        information.setAppVersion("3.2.0");
        information.setLanguage("en");
        String json = converter.convertToDatabaseColumn(information);
        UserAdditionalInformation read = converter.convertToEntityAttribute(json);
        System.out.println(json);
        System.out.println("UserAdditionalInformation{registrationPlatform=" + read.getRegistrationPlatform()
                + ", appVersion=" + read.getAppVersion() + ", language=" + read.getLanguage() + "}");

        // Prints true and then false, because only the exact constant name counts.
        System.out.println("Currency.valid(\"EUR\")=" + Currency.valid("EUR")
                + ", Currency.valid(\"eur\")=" + Currency.valid("eur")
                + ", " + Currency.EUR.getSymbol() + " " + Currency.EUR.getDescription());
        System.out.println("TransactionBusinessType.valid(\"REFUND\")=" + TransactionBusinessType.valid("REFUND")
                + ", TransactionBusinessType.valid(\"Refund\")=" + TransactionBusinessType.valid("Refund"));
        // After this, Db.FACTORY is closed for the rest of the JVM, so any later Db call would
        // fail.
        Db.FACTORY.close();
    }
}
