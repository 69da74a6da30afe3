package com.soltebex.sports_medicine.message.model;

/**
 * Declares no fields or methods.
 */
public class MyMessage {
}
