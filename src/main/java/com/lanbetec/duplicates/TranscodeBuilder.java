/*
 * Empty concrete subtype that binds RequestBuilderBase's self type to itself.
 */
package com.lanbetec.duplicates;

public final class TranscodeBuilder<TranscodeType> extends RequestBuilderBase<TranscodeBuilder<TranscodeType>, TranscodeType> {
}
