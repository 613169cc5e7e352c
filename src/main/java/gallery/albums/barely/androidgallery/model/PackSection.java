/*
 * Pairs a timestamp label with an item count. Both fields are public, so callers can change them
 * directly as well as through the setters, and toString prints both in a Section{...} form.
 */
package gallery.albums.barely.androidgallery.model;

public class PackSection {

    public String pIimestamp;
    public int pItemCount;

    public PackSection(String pIimestamp, int pItemCount) {
        this.pIimestamp = pIimestamp;
        this.pItemCount = pItemCount;
    }

    public int getItemCount() {
        return pItemCount;
    }

    public String getTimestamp() {
        return pIimestamp;
    }

    public void setItemCount(int itemCount) {
        this.pItemCount = itemCount;
    }
    public void setTimestamp(String timestamp) {
        this.pIimestamp = timestamp;
    }

    @Override
    public String toString() {
        return "Section{" +
                "pIimestamp='" + pIimestamp + '\'' +
                ", pItemCount=" + pItemCount +
                '}';
    }
}
