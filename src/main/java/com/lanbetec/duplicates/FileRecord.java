/*
 * Serializable record of one file's path, size, date, group and selection.
 */
package com.lanbetec.duplicates;

import java.io.Serializable;

public class FileRecord implements Serializable
{
	public boolean selected;
	public String path;
	public long size;
	public int position;
	public int groupTag;
	public long date;
}
