package com.obsatro.online.sdk.common.util;

import com.obsatro.online.sdk.common.location.LatLng;

public class DistanceCalculator {

    /**
     * Same result as greatCircleDistance, in kilometers.
     */
    public static double calcDistInKilometers( LatLng departureCoord , LatLng arrivalCoord) {
        return greatCircleDistance(departureCoord, arrivalCoord) /1000.0;
    }

    /**
     * The Haversine formula, giving the great-circle distance in meters between two points on a sphere
     * from their longitudes and latitudes.
     * @param departure    Argument.
     * @param arrival    Argument.
     * @return double
     */
    public static double greatCircleDistance(LatLng departure, LatLng arrival)
    {
        double latitudeFrom = Math.toRadians(departure.getLatitude());
        double latitudeTo = Math.toRadians(arrival.getLatitude());
        double latitudeDelta = Math.toRadians(arrival.getLatitude() - departure.getLatitude());
        double longitudeDelta = Math.toRadians(arrival.getLongitude() - departure.getLongitude());

        // a is the haversine of the central angle. It stays within 0..1 for valid coordinates,
        // which keeps both square roots below real.
        double a = square(Math.sin(latitudeDelta / 2)) + Math.cos(latitudeTo) * Math.cos(latitudeFrom) * square(Math.sin(longitudeDelta / 2));

        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        // Sphere radius in meters; results scale linearly with it. Example: one degree of latitude
        // along a meridian gives 0.017453 rad × 6378137 ≈ 111319 m.
        double earthRadiusMeters = 6378137 ;
        return earthRadiusMeters * c;
    }

    private static double square(double x) {
        return x * x;
    }


}
