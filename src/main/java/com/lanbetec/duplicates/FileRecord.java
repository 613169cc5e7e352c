package com.lanbetec.duplicates;

import java.io.Serializable;

public class FileRecord implements Serializable
{
	public boolean selected;
	public String path;
	public long fileSize;
	public int position;
	public int groupId;
	public long timestamp;
}
