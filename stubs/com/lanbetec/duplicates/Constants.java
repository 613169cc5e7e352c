package com.lanbetec.duplicates;

import java.util.UUID;

/** Stand-in for the media player's constants (not served here). */
public final class Constants {
    /** The UUID of the common PSSH box. */
    public static final UUID commonUuid = new UUID(0x1077EFECC0B24D02L, 0xACE33C1E52E2FB4BL);
}
