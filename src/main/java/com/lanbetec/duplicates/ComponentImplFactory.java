/*
 * A singleton creator that builds a ComponentImpl from the lookup's Context and the whole set of
 * registered ComponentDependency entries.
 */
package com.lanbetec.duplicates;

import android.content.Context;

public final class ComponentImplFactory implements ComponentCreator {
 public static final ComponentImplFactory INSTANCE = new ComponentImplFactory();

 @Override
 public final Object create(ComponentLookup componentContainer) {
  return new ComponentImpl(componentContainer.get(Context.class),componentContainer.getSet(ComponentDependency.class));
 }
}
