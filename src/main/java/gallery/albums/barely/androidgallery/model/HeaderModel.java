/*
 * Describes a header row in a ModelListItems list, carrying a date, title, location, size and
 * last-modified text.
 */
package gallery.albums.barely.androidgallery.model;

public class HeaderModel extends ModelListItems {

    /**
     * title, size and last_modified hide the base-class fields of the same name; date and location
     * exist only here, and the overriding accessors always use the copies in this class.
     */
    public String date, title, location, size, last_modified;

    public String getDate() {
        return date;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getLocation() {
        return location;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
