package gallery.albums.barely.androidgallery.model;

/**
 * A folder whose contents the location screens changed; kept as a JSON list under "icdirlotus"
 * (photos) or "vcdirlotus" (videos) so the album lists know to reload it.
 */
public class ChangedDirectoryLoc {

    public String folder;
    public String folderId;
    public boolean existed;

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public boolean isExisted() {
        return existed;
    }

    public void setExisted(boolean existed) {
        this.existed = existed;
    }
}
