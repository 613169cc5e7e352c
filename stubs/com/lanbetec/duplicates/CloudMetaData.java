package com.lanbetec.duplicates;

/** Stand-in for the cloud SDK's file entry: a file or folder of one provider. */
public class CloudMetaData {
    public String name;
    public String path;
    public boolean folder;
    public long size;
}
