/*
 * Represents one image row in a ModelListItems list: title, last-modified text, image path, size
 * and a checked flag.
 */
package gallery.albums.barely.androidgallery.model;

public class ModelContentItem extends ModelListItems {

    /**
     * These four fields hide the same-named base fields, so values set through these overriding
     * setters are not seen by code that reads the fields directly through a ModelListItems
     * reference.
     */
    public String title, last_modified, al_imagepath, size;
    /**
     * Also hides the base isChecked; a new row starts unchecked.
     */
    public boolean isChecked;

    public String getAl_imagepath() {
        return al_imagepath;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAl_imagepath(String al_imagepath) {
        this.al_imagepath = al_imagepath;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
