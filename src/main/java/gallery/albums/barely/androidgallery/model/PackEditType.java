/*
 * Pairs an integer id with a display name, both set in the constructor and open to change through
 * setters or the public fields.
 */
package gallery.albums.barely.androidgallery.model;

public class PackEditType {
    public int dId;
    public String dName;

    public PackEditType(int id, String name) {
        dId = id;
        dName = name;
    }

    public int getId() {
        return dId;
    }

    public String getName() {
        return dName;
    }

    public void setId(int id) {
        dId = id;
    }

    public void setName(String name) {
        dName = name;
    }
}
