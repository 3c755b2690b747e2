/*
 * Tests the converter with no database. A filled object must survive JSON text and back, null must
 * pass through in both directions, and truncated JSON must raise UncheckedIOException.
 */
package com.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.model.businessObject.UserAdditionalInformation;
import com.model.converter.UserAdditionalInformationConverter;
import com.model.enums.UserDeviceType;

import java.io.UncheckedIOException;

import org.junit.jupiter.api.Test;

class UserAdditionalInformationConverterTest {

    private final UserAdditionalInformationConverter converter = new UserAdditionalInformationConverter();

    @Test
    void toJsonAndBack() {
        UserAdditionalInformation information = new UserAdditionalInformation();
        information.setRegistrationPlatform(UserDeviceType.IOS);
        information.setAppVersion("2.1.0");
        information.setLanguage("en");

        // Fields are compared one by one because UserAdditionalInformation has no equals.
        UserAdditionalInformation read = converter.convertToEntityAttribute(
                converter.convertToDatabaseColumn(information));
        assertEquals(UserDeviceType.IOS, read.getRegistrationPlatform());
        assertEquals("2.1.0", read.getAppVersion());
        assertEquals("en", read.getLanguage());
    }

    @Test
    void nullStaysNullAndMalformedTextRaises() {
        // Null is returned as null in both directions rather than being written as the JSON
        // literal null.
        assertNull(converter.convertToDatabaseColumn(null));
        assertNull(converter.convertToEntityAttribute(null));
        // Text cut off after the key is not valid JSON. The parse error arrives wrapped in an
        // unchecked exception, so callers need no throws clause.
        assertThrows(UncheckedIOException.class, () -> converter.convertToEntityAttribute("{\"language\":"));
    }
}
