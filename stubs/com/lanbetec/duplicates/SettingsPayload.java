package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's SettingsPayload (not rebuilt here). */
public interface SettingsPayload {
}
