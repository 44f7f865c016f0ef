// Stand-in for Play services: why a connection failed (the stand-in client always connects).
package com.google.android.gms.common;

public final class ConnectionResult {
}
