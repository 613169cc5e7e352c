package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's SettingsBuilder (not rebuilt here). */
public class SettingsBuilder {
}
