/*
 * Declares an empty class that has no fields, no methods and only the default constructor.
 */
package com.garmetra.okg_driver.controller.model.profile.fetch;

public class FetchServerList {
}
