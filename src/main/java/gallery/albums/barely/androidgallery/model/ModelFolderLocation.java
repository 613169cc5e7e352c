/*
 * Location album that keeps its own count, city, cover, image list and checked flag, overriding
 * the ModelLocationsAlbums accessors so they use these copies.
 */
package gallery.albums.barely.androidgallery.model;

import java.util.ArrayList;

public class ModelFolderLocation extends ModelLocationsAlbums {
    /**
     * These fields hide the base-class fields; id, appName, packageName and icon still come from
     * ModelLocationsAlbums.
     */
    public int count;
    public String city, cover;
    /**
     * Null until setImages stores the caller's list; count is set on its own and is not derived
     * from this list's size.
     */
    public ArrayList<ModelLocationImages> images;
    public boolean isChecked;

    public int getCount() {
        return count;
    }

    public String getCity() {
        return city;
    }

    public String getCover() {
        return cover;
    }

    public ArrayList<ModelLocationImages> getImages() {
        return images;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setImages(ArrayList<ModelLocationImages> images) {
        this.images = images;
    }
}
