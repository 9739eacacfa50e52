package com.cylara.nhphr.Model;

/**
 * Private fields with no accessors; other classes cannot read or set them directly.
 */
public class RouteSpinner {
    private String Did;
    private String DSpecialisation;
}
