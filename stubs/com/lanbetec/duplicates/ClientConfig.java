package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ClientConfig (not rebuilt here). */
public class ClientConfig {
}
