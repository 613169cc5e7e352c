/*
 * Identifies one decoded, sized and transformed resource, both as an in-memory key through equals
 * and hashCode and as a disk key through updateDiskCacheKey. The digest and equality cover the
 * same inputs: source key, signature, width, height, optional transformation, decode options and
 * decoded resource class. A shared LRU cache holds each class name's bytes, so repeated keys skip
 * re-encoding them.
 */
package com.lanbetec.duplicates;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ResourceCacheKey implements FileRequest {

    /**
     * Built with a size of 50, keyed by decoded class and shared by every instance.
     */
    public static final LruCache<Class<?>, byte[]> classBytesCache =
            new LruCache<>(50L);
    public final ArrayPool arrayPool;
    public final FileRequest signature;
    public final FileRequest sourceKey;
    public final Class<?> resourceClass;
    public final LoadOptions options;
    public final int width;
    public final int height;
    public final ResourceTransformation<?>
            transformation;

    public ResourceCacheKey(
            ArrayPool arrayPool,
            FileRequest sourceKey,
            FileRequest signature,
            int width,
            int height,
            ResourceTransformation<?> appliedTransformation,
            Class<?> decodedResourceClass,
            LoadOptions options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        transformation = appliedTransformation;
        this.resourceClass = decodedResourceClass;
        this.options = options;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Borrows a pooled buffer for the two ints and returns it at the end; only its first 8
        // bytes are digested. ByteBuffer writes big-endian, so width 100 and height 50 give 00 00
        // 00 64 00 00 00 32.
        byte[] data = arrayPool.get(8, byte[].class);
        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.putInt(width).putInt(height).array();
        // The feed order is part of the key: changing it changes every digest, and entries already
        // on disk would no longer match.
        signature.updateDiskCacheKey(messageDigest);
        sourceKey.updateDiskCacheKey(messageDigest);
        messageDigest.update(data, 0, 8);

        if (transformation != null) {
            transformation.updateDiskCacheKey(messageDigest);
        }
        options.updateDiskCacheKey(messageDigest);

        byte[] resourceClassBytes = classBytesCache.get(resourceClass);
        if (resourceClassBytes == null) {
            resourceClassBytes = resourceClass.getName().getBytes(FileRequest.CHARSET);
            classBytesCache.put(resourceClass, resourceClassBytes);
        }
        messageDigest.update(resourceClassBytes);

        arrayPool.put(data);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ResourceCacheKey) {
            ResourceCacheKey other = (ResourceCacheKey) o;
            // Only transformation may be null on either side; every other field is compared with
            // equals directly.
            return height == other.height
                    && width == other.width
                    && Util.bothNullOrEqual(transformation, other.transformation)
                    && resourceClass.equals(other.resourceClass)
                    && sourceKey.equals(other.sourceKey)
                    && signature.equals(other.signature)
                    && options.equals(other.options);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        // A null transformation adds nothing to the hash, which stays consistent with equals
        // because equal keys have it null on both sides.
        if (transformation != null) {
            result = 31 * result + transformation.hashCode();
        }
        result = 31 * result + resourceClass.hashCode();
        result = 31 * result + options.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ResourceCacheKey{"
                + "sourceKey="
                + sourceKey
                + ", signature="
                + signature
                + ", width="
                + width
                + ", height="
                + height
                + ", decodedResourceClass="
                + resourceClass
                + ", transformation='"
                + transformation
                + '\''
                + ", options="
                + options
                + '}';
    }
}
