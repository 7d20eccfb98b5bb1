package com.hp.systinet.annotation;

/**
 * Marks a parameter, result or field that is never null.
 */
public @interface NotNull {
}
