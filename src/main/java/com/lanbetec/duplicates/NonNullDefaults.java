/*
 * Empty interface carrying the JSR-305 default that parameters are non-null.
 */
package com.lanbetec.duplicates;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonNullDefaults {}
