/*
 * Declares an empty public class with no fields or methods.
 */
package com.cylara.nhphr.Model;

public class HeadquaterModel {
}
