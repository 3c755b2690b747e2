package com.model.converter;

import com.fasterxml.jackson.core.type.TypeReference;
import com.model.Price;

import java.util.List;

/**
 * Converter between JSON string and a list of {@link Price} objects.
 *
 */
public class PricesConverter extends JsonConverter<List<Price>> {

    public PricesConverter() {
        // Anonymous subclass captures List<Price>, so elements read back as Price.
        super(new TypeReference<List<Price>>() {
        });
    }
}
