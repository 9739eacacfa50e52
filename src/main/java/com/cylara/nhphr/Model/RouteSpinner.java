/*
 * Declares the private string fields Did and DSpecialisation and no methods.
 */
package com.cylara.nhphr.Model;

public class RouteSpinner {
    private String Did;
    private String DSpecialisation;
}
