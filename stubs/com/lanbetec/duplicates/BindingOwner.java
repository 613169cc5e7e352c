package com.lanbetec.duplicates;

/** Stand-in for the owner of a listener binding (not served here): the target and its tag. */
public class BindingOwner {
    public Object target;
    public String tag;
}
