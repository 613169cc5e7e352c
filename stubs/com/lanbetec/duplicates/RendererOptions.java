package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal RendererOptions (not rebuilt here). */
public interface RendererOptions {
}
