package com.welvetia.globalgood.model.home;

/**
 * Home section type 2: an icon grid of the same shape as Home2Data (type 4).
 */
public class Home01Data extends Home2Data {
}
