/*
 * Member-less marker annotation; without @Retention it is not visible to reflection at runtime.
 */
package com.hp.systinet.annotation;

public @interface Nullable {
}
