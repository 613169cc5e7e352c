/*
 * Passes all ten request values unchanged to AdRequestBase, including the keyword and targeting
 * bundles, the location, the child-directed and under-age tags and the content rating. The
 * annotation marks every parameter as non-null by default for tools that read it.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class LocatedRequestParams extends AdRequestBase {

    public LocatedRequestParams(Context context, String adUnitId, Bundle keywordBundle,
                                Bundle customTargetingBundle, boolean isTestRequest, Location location,
                                int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating,
                                String publisherProvidedId) {
        super(context, adUnitId, keywordBundle, customTargetingBundle, isTestRequest, location,
                tagForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, publisherProvidedId);
    }
}
