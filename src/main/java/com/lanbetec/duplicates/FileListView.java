/*
 * A RecyclerView for browsing files that keeps all of its settings in its FileListAdapter. The
 * setters and getters only read and write the adapter's default directory, filter, hidden
 * directory and selection.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

public class FileListView extends RecyclerView {
	public FileListAdapter adapter;

	public FileListView(Context context) {
		super(context, (AttributeSet)null);
		// Orientation 1 is vertical, and false means the items are not reversed.
		this.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
		this.adapter = new FileListAdapter(this);
	}

	public FolderPickerDialog.FilterMode getFileFilter() {
		return this.adapter.fileFilter;
	}

	public File getSelected() {
		return this.adapter.selectedFile;
	}

	public void setDefaultDir(File dir) {
		this.adapter.defaultDir = dir;
	}

	public void setDefaultDir(String path) {
		this.setDefaultDir(new File(path));
	}

	public void setFileFilter(FolderPickerDialog.FilterMode filter) {
		this.adapter.fileFilter = filter;
	}

	public void setHiddenDir(String hiddenDir) {
		this.adapter.hiddenDir = hiddenDir;
	}
}
