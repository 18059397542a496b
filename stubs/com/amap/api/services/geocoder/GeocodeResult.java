// Stand-in for the AMap search SDK (not served by Maven Central): the answer to a forward-geocoding query
// (the app runs none).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
