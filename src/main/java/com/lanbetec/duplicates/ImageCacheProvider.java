/*
 * Creates a fresh ImageCache on every get() call, keyed by an ImageKeys built from the source
 * holder's firstKey and secondKey.
 */
package com.lanbetec.duplicates;

public final class ImageCacheProvider implements Provider2 {
  public final ComponentHolder source;
  
  @Override
  public final Object get() {
    final ComponentHolder moduleInstance = source;
    return new ImageCache(new ImageKeys(moduleInstance.firstKey, moduleInstance.secondKey));
  }
  
  public ImageCacheProvider(final ComponentHolder source) {
    this.source = source;
  }
}
