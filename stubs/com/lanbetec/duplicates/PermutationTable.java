package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal PermutationTable (not rebuilt here). */
public class PermutationTable {
    public Permutation[] permutations;
}
