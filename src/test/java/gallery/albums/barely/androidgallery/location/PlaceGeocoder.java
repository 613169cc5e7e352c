/*
 * Robolectric shadow for Geocoder that answers reverse lookups from a static map filled by the
 * tests: put stores an Address holding city, state and country under a key of both coordinates
 * rounded to one decimal, and getFromLocation rounds its input the same way and returns that
 * address, or an empty list. isPresent reports a geocoder as available.
 */
package gallery.albums.barely.androidgallery.location;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The Geocoder of the location tests: answers the places a test sets, by coordinates to 0.1°. */
@Implements(Geocoder.class)
public class PlaceGeocoder {

    private static final Map<String, Address> PLACES = new HashMap<>();

    public static void clear() {
        PLACES.clear();
    }

    public static void put(double latitude, double longitude, String city, String state, String country) {
        Address address = new Address(Locale.US);
        address.setLocality(city);
        address.setAdminArea(state);
        address.setCountryName(country);
        PLACES.put(key(latitude, longitude), address);
    }

    private static String key(double latitude, double longitude) {
        // Locale.US keeps the decimal point a dot; 12.4973 and 12.4964 both give 12.5. maxResults
        // is never read, so a result holds at most one address.
        return String.format(Locale.US, "%.1f,%.1f", latitude, longitude);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> out = new ArrayList<>();
        Address address = PLACES.get(key(latitude, longitude));
        if (address != null) {
            out.add(address);
        }
        return out;
    }
}
