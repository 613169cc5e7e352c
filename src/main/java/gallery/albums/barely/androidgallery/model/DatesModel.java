/*
 * Groups images under one date string, keeping their paths, titles, sizes and last-modified texts
 * in four separate lists.
 */
package gallery.albums.barely.androidgallery.model;

import java.util.ArrayList;

public class DatesModel {


    public String date;
    /**
     * All four lists start null until set. Each setter stores the caller's list reference, not a
     * copy, so later changes to that list show through the getters.
     */
    public ArrayList<String> al_imagepath, title,size, last_modified;

    public ArrayList<String> getAl_imagepath() {
        return al_imagepath;
    }

    public String getDate() {
        return date;
    }

    public ArrayList<String> getLast_modified() {
        return last_modified;
    }

    public ArrayList<String> getSize() {
        return size;
    }

    public ArrayList<String> getTitle() {
        return title;
    }

    public void setAl_imagepath(ArrayList<String> al_imagepath) {
        this.al_imagepath = al_imagepath;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLast_modified(ArrayList<String> last_modified) {
        this.last_modified = last_modified;
    }

    public void setSize(ArrayList<String> size) {
        this.size = size;
    }

    public void setTitle(ArrayList<String> title) {
        this.title = title;
    }
}
