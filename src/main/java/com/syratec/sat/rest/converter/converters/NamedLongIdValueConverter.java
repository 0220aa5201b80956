package com.syratec.sat.rest.converter.converters;

/**
 * The same conversion as NamedIdObjectLongValueConverter, for fields whose REST name ends in Id.
 */
public class NamedLongIdValueConverter extends NamedIdObjectLongValueConverter {
}
