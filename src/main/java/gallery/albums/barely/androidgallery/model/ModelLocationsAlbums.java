/*
 * Base type for location entries: holds a city, image count, cover, image list, id and checked
 * flag, along with app name, package name and icon. ModelFolderLocation and ModelLocation extend
 * it and redeclare some of these fields, so each subclass's overriding accessors read its own
 * copies.
 */
package gallery.albums.barely.androidgallery.model;

import java.util.ArrayList;

/**
 * Albums
 */
public class ModelLocationsAlbums {

    public String appName;
    public String city;
    /**
     * Set independently by setCount; nothing here keeps it equal to images.size().
     */
    public int count;
    public String cover;
    public String icon;
    public int id;
    /**
     * Null until setImages; the setter keeps the caller's list reference, so outside changes to
     * that list show through getImages.
     */
    public ArrayList<ModelLocationImages> images;
    /**
     * False for a new instance.
     */
    public boolean isChecked;
    public String packageName;

    public String getAppName() {
        return appName;
    }

    public String getCity() {
        return city;
    }

    public int getCount() {
        return count;
    }

    public String getCover() {
        return cover;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public ArrayList<ModelLocationImages> getImages() {
        return images;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAppName(String appName) {
        this.appName = appName;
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

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(ArrayList<ModelLocationImages> images) {
        this.images = images;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
