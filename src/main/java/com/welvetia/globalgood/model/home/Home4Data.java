/*
 * Empty model class with no fields or methods; it carries no data.
 */
package com.welvetia.globalgood.model.home;

public class Home4Data {
}
