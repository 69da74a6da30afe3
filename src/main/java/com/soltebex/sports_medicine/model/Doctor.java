/*
 * Empty class with no fields or methods.
 */
package com.soltebex.sports_medicine.model;

public class Doctor {

}
