/*
 * Pairs a media id with a java.util.Date, both set in the constructor and changeable through
 * setters.
 */
package gallery.albums.barely.androidgallery.model;

import java.util.Date;

public class ModelNew {
    /**
     * Stores the Date reference itself, so changes made to that Date object by the caller show
     * through getDate.
     */
    public Date date;
    public int mediaId;

    public ModelNew(int id, Date date) {
        mediaId = id;
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public int getMediaId() {
        return mediaId;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }
}
