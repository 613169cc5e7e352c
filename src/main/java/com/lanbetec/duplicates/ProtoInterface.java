/*
 * Marker interface that adds no members to BaseProtoInterface.
 */
package com.lanbetec.duplicates;

public interface ProtoInterface extends
        BaseProtoInterface {
}
