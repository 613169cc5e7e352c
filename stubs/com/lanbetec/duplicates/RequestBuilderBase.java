package com.lanbetec.duplicates;

/** Stand-in for the image loader's base of request builders (not served here). */
public abstract class RequestBuilderBase<B, T> {
}
