package com.lanbetec.duplicates;

/** One extension on the duplicate filter screen, e.g. ".jpg", and whether it is ticked. */
public class ExtensionFilterItem {
    public String name;
    public boolean selected;
}
