package com.galsara.streaming.binary.mapper.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation is used for marking unsigned short fields. A unsigned short
 * field has always two bytes within the buffer.
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER })
public @interface BinaryUnsignedShort {

    /**
     * This is the human readable name of the corresponding field.
     * 
     * @return A {@link String} is returned.
     */
    String value();

    /**
     * This value contains the position of the field.
     * 
     * @return An {@code int} is returned.
     */
    int position() default -1;

}
