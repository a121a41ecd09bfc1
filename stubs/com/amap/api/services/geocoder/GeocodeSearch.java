// Stand-in for AMap's search SDK (com.amap.api.services.geocoder.GeocodeSearch): declared by the app, never used.
package com.amap.api.services.geocoder;

public class GeocodeSearch {
}
