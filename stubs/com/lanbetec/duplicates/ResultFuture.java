package com.lanbetec.duplicates;

import java.util.concurrent.CompletableFuture;

/** Stand-in for the ads SDK's future of a checksum result (not rebuilt here). */
public class ResultFuture extends CompletableFuture<Object> {
}
