/*
 * Holds one media record as plain public fields, each with a getter and setter that only read or
 * write it. None of them check their input, so null strings, a zero takenMilli and an unset id
 * pass through unchanged.
 */
package gallery.albums.barely.androidgallery.model;

/**
 * One photo or video with its place, as the location table stores it and the location screens pass
 * it around (Gson keeps these fields in JSON).
 */
public class ModelLocationImages {

    public int id;
    public String title;
    public String path;
    /**
     * Defaults to false, so a newly built record starts unselected.
     */
    public boolean checked;
    public String folder;
    public String folderId;
    public String folderPath;
    /**
     * This is kept as text apart from takenMilli, and nothing here keeps the two in step.
     */
    public String date;
    /**
     * area, city, state and country are set one by one and may each stay null when a place is only
     * partly known.
     */
    public String area;
    public String city;
    public String state;
    public String country;
    public String type;
    public long takenMilli;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The boolean getter uses the is prefix in place of get.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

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

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTakenMilli() {
        return takenMilli;
    }

    /**
     * Zero, the field's default, is what a record holds until this is called.
     */
    public void setTakenMilli(long takenMilli) {
        this.takenMilli = takenMilli;
    }
}
