package com.hp.systinet.annotation;

/**
 * Marks a parameter, result or field that may be null.
 */
public @interface Nullable {
}
