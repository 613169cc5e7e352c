package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's RuleSet (not rebuilt here). */
public interface RuleSet {
}
