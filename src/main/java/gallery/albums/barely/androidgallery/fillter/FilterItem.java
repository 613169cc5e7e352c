package gallery.albums.barely.androidgallery.fillter;

/**
 * One cell of the filter strip: the filter and the picture its cell shows.
 */
public class FilterItem {
    public FilterSpecs.FILTERS filter;
    public int drawable;

    public FilterItem(FilterSpecs.FILTERS filter, int drawable) {
        this.filter = filter;
        this.drawable = drawable;
    }
}
