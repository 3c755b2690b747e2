package com.model.converter;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.UncheckedIOException;

import javax.persistence.AttributeConverter;

/**
 * Stores a value as JSON text in one column and reads it back as the type that the subclass
 * names. null stays null; text that is not valid JSON for that type raises UncheckedIOException.
 */
public abstract class JsonConverter<T> implements AttributeConverter<T, String> {

    /**
     * One mapper shared by all subclasses; ObjectMapper is thread-safe once configured, and
     * nothing here changes its configuration.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Keeps the full generic type, such as List<Price>, which erasure would otherwise lose, so
     * readValue builds the right element type.
     */
    private final TypeReference<T> type;

    protected JsonConverter(TypeReference<T> type) {
        this.type = type;
    }

    @Override
    public String convertToDatabaseColumn(T attribute) {
        if (attribute == null) {
            return null;
        }
        try {
            return MAPPER.writeValueAsString(attribute);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public T convertToEntityAttribute(String dbData) {
        if (dbData == null) {
            return null;
        }
        try {
            return MAPPER.readValue(dbData, type);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }
}
