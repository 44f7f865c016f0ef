package com.garmetra.okg_driver.controller.imageCompresser;

/**
 * Only the type of an unused DocListAdapter field.
 */
public class ImageCompressTask {
}
