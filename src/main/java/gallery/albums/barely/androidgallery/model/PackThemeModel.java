/*
 * Pairs a color int with a theme name and a selection flag. The constructor sets the color and
 * name, the flag starts false and changes only through setSelected, and the setters can replace
 * either value later.
 */
package gallery.albums.barely.androidgallery.model;

public class PackThemeModel {
    private int themeColor;
    private String themeName;

    private boolean isSelected=false;

    public PackThemeModel(int themeColor, String themeName) {
        this.themeColor = themeColor;
        this.themeName = themeName;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public String getThemeName() {
        return themeName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }
}
