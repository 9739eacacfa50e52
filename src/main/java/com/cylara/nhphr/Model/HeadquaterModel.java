package com.cylara.nhphr.Model;

/**
 * Has no fields or methods, so instances carry no state.
 */
public class HeadquaterModel {
}
