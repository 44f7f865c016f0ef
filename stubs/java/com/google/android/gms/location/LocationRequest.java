// Stand-in for Play services' fused location: a location request (the app only declares one).
package com.google.android.gms.location;

public class LocationRequest {
}
