/*
 * Converts between JSON text and UserAdditionalInformation by giving the base converter an
 * anonymous TypeReference subclass that keeps the full target type at runtime.
 */
package com.model.converter;

import com.fasterxml.jackson.core.type.TypeReference;
import com.model.businessObject.UserAdditionalInformation;

/**
 * Converter between JSON string and {@link UserAdditionalInformation} object.
 *
 */
public class UserAdditionalInformationConverter extends JsonConverter<UserAdditionalInformation> {

    public UserAdditionalInformationConverter() {
        super(new TypeReference<UserAdditionalInformation>() {
        });
    }
}
