package com.lanbetec.duplicates;

/** Stand-in for the image loader's factory of model loaders that a loader factory is given (not served here). */
public class ItemRequest {
}
