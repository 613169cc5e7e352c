/*
 * Supplies a new ProvidedObject on each get call, never a shared one.
 */
package com.lanbetec.duplicates;

public final class ObjectFactory implements Provider2 {

	@Override
	public final Object get() {
		return new ProvidedObject();
	}
}
